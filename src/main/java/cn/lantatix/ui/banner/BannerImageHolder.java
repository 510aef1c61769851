/*
 * Builds and fills each page of a ConvenientBanner carousel. createView inflates the page layout
 * and wires its action text to a BannerClickListener. UpdateUI loads the page's Integer resource
 * with Glide and shows the action layout only on page 2. The listener reads this holder's activity
 * field, so it needs the activity passed to the constructor.
 */
package cn.lantatix.ui.banner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

/**
 * 轮播图holder
 */
public class BannerImageHolder implements Holder<Integer>{

    private ImageView image;
    private TextView actionText;
    private LinearLayout actionLayout;
    /**
     * One listener instance is shared by every view this holder creates, and it reads back this
     * holder's activity.
     */
    private OnSingleClickListener clickListener = new BannerClickListener(this);
    Activity activity;

    public BannerImageHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_view, null, false);
        image = (ImageView) view.findViewById(R.id.iv_image);
        actionText = (TextView) view.findViewById(R.id.tv_aciton);
        actionLayout = (LinearLayout) view.findViewById(R.id.ll_action);
        actionText.setOnClickListener(clickListener);
        image.setEnabled(false);
        return view;
    }

    @Override
    public void UpdateUI(Context context,int i,Integer data) {
        Glide.with(activity).load(data).placeholder(0).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);

        // Only position 2 shows the action layout, and every other position sets it to GONE
        // explicitly, so one call decides visibility for each position.
        if (i == 2) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.GONE);
        }
    }
}
