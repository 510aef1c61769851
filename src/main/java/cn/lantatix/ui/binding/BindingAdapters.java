/*
 * Static data binding adapters, used through custom bind: attributes in layouts. They set view
 * visibility, HTML text, a single left or right compound drawable, selected state, a placeholder
 * for missing text and a count label's visibility.
 */
package cn.lantatix.ui.binding;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.lantatix.entity.Demand;

import io.galvafen.library.util.Strings;

public class BindingAdapters {

    @BindingAdapter("bind:visible")
    public static void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:html")
    public static void setHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    @BindingAdapter("bind:drawableLeft")
    public static void setDrawableLeft(TextView textView, int resId) {
        // Only one drawable slot is filled. Passing 0 for the other three clears any drawable
        // already shown there.
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @BindingAdapter("bind:drawableRight")
    public static void setDrawableRight(TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    @BindingAdapter("bind:selected")
    public static void setSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
    }


    @BindingAdapter("bind:checkNull")
    public static void setCheckNull(TextView textView, String text) {
        // Empty text, or the literal word "null", shows "无" (none) instead.
        if (Strings.isEmpty(text) || Strings.isEquals(text, "null")) {
            textView.setText("无");
        } else if (Strings.isEquals(text, "null")) {
            textView.setText("无");
        } else {
            textView.setText(text);
        }
    }

    @BindingAdapter("bind:countVisible")
    public static void setCountVisible(TextView textView, Demand demand) {
        // The label shows only when the demand has more than three jobs: 4 jobs shows it, 3 hides
        // it.
        if (demand.getJob().size() > 3) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
