/*
 * Data-binding adapters and Glide helpers for layouts. Image URLs load through Glide with full
 * disk caching, either as plain bitmaps or cropped to circles through CircleBitmapTarget. Several
 * small adapters map bound values onto views: check state, unread count, chat time, payment type
 * and int text. The binding adapters call the load helpers with the view's own context, and code
 * can also call those static helpers directly with any context.
 */
package cn.lantatix.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lantatix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;
import io.galvafen.library.util.date.DateUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class ImageBindings {
    private static Logger logger= LoggerFactory.getLogger(ImageBindings.class);

    @BindingConversion
    public static Drawable toColorDrawable(ColorStateList color) {
        return new ColorDrawable(color.getDefaultColor());
    }

    /**
     * Loads a drawable resource through Glide as a bitmap, with no crop and no placeholder.
     */
    public static void loadResourceImage(Context context, ImageView imageView, int resourceId) {
        Glide.with(context)
                .load(resourceId)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

    }

    /**
     * The same drawable is shown while loading and on failure. centerCrop scales the bitmap to
     * fill the view and trims the overflow.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, Drawable placedholder) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placedholder)
                .error(placedholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }


    /**
     * With requireAll false either attribute may be omitted, and data binding then passes null for
     * that argument. A missing android:src therefore means no placeholder.
     */
    @BindingAdapter(requireAll = false, value = {"glide:url", "android:src"})
    public static void bindImageUrl(ImageView imageView, String url, Drawable defaultDrawable) {
        loadImageWithPlaceholder(imageView.getContext(), imageView, url, defaultDrawable);
    }

    @BindingAdapter(value = {"bind:check"})
    public static void bindCheck(ImageView imageView, boolean value) {
        // The selected state lets a selector drawable switch images.
        imageView.setSelected(value);
    }

    @BindingAdapter(value = {"bind:unReadCount"})
    public static void bindUnreadCount(TextView textView, int value) {
        // Zero hides the badge. Any other value, including a negative one, is shown as decimal
        // text, e.g. 3 shows 3.
        if (value==0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(value));
        }
    }

    @BindingAdapter(value = {"bind:setChatDate"})
    public static void bindChatDate(TextView textView, long value) {
        // A timestamp of 0 counts as unset and clears the text. Any other value is a millisecond
        // time formatted by toWehatFriendly(true).
        if (value == 0) {
            textView.setText("");
        } else
            //从今天开始
            if (DateUtils.isSameDayOfMillis(value, System.currentTimeMillis())) {
                textView.setText(new Date(value).toWehatFriendly(true));
            } else {
                textView.setText(new Date(value).toWehatFriendly(true));
            }

    }

    @BindingAdapter(value = {"bind:paytype"})
    public static void bindPayType(TextView textView, String payment) {
        // Only the exact string cash selects the cash label. Every other value shows the
        // third-party label.
        if (Strings.isEquals(payment, "cash")) {
            textView.setText("现金支付");
        } else {
            textView.setText("第三方支付");
        }

    }


    /**
     * Makes the same request as loadImageWithPlaceholder, but sends the result to
     * CircleBitmapTarget, which shows it as a circle.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, Drawable placedholder) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placedholder)
                .error(placedholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CircleBitmapTarget(imageView, context, imageView));

    }

    @BindingAdapter(requireAll = false, value = {"glide:roundUrl", "android:src"})
    public static void bindRoundUrl(ImageView imageView, String url, Drawable defaultDrawable) {
        // These fixed values load the bundled R.drawable.ic_staff without the circular crop. The
        // early return stops the circle load below from also running.
        if(Strings.isEquals(url,"icon_customer_serve")||Strings.isEquals(url,"icon_customer_serve")||Strings.isEquals(url,"file:///android_asset/ic_staff.png")){
            loadResourceImage(imageView.getContext(), imageView, R.drawable.ic_staff);
            return;
        }
        loadCircleImage(imageView.getContext(), imageView, url, defaultDrawable);
    }

    @BindingAdapter(value = {"android:text"})
    public static void bindText(TextView textView, int value) {
        textView.setText(String.valueOf(value));
    }

}
