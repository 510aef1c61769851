package cn.lantatix.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lantatix.Backend;
import cn.lantatix.ui.activity.ZoomImgActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageTest {

    /** Job 21: a picture opened full-screen from its address is shown. */
    @Test
    public void pictureIsShownFullScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImgActivity.class).putExtra("string_url", file.getPath());
        ZoomImgActivity activity = Robolectric.buildActivity(ZoomImgActivity.class, intent).setup().get();
        ImageView image = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Backend.await(() -> image.getDrawable() != null);
        activity.finish();
    }
}
