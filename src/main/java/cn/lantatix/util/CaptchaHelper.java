/*
 * Renders a code string into a new bitmap on each call. The single instance is created on the
 * first call, and its one Random serves every call.
 */
package cn.lantatix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws a captcha picture (100 x 40 dp): the code's characters in random colours and slants over
 * a few noise lines.
 */
public class CaptchaHelper {
    private static CaptchaHelper instance;
    private final Random random = new Random();

    public static CaptchaHelper getInstance() {
        if (instance == null) {
            instance = new CaptchaHelper();
        }
        return instance;
    }

    public Bitmap createBitmap(Context context, String code) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2 gives 200 x 80 px.
        int width = (int) (100 * density);
        int height = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        // One step more than there are characters leaves room at the edges. For example, with 4
        // characters at 200 px the step is 40, and characters start at 20, 60, 100 and 140.
        float step = width / (code.length() + 1f);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            // Slant between -0.5 and just under 0.5.
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // The baseline is at 70% of the height, moved up or down by up to a tenth; for height
            // 80, that is 56 plus 0 to 15, minus 8.
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), height * 0.7f + random.nextInt(height / 5) - height / 10f, paint);
        }
        paint.setStrokeWidth(density);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    private int randomColor() {
        // Keeping each channel below 160 leaves the text and lines darker than the 0xEE
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
