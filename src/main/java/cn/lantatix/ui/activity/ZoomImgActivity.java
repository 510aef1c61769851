/*
 * Shows one image full screen. The URL is read from the "string_url" extra when the layout is
 * bound and loaded into the image view in initData. Going back plays a custom exit animation.
 */
package cn.lantatix.ui.activity;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityZoomImgBinding;
import cn.lantatix.util.ImageBindings;

import io.galvafen.library.ui.activity.BaseActivity;

/**
 * 放大图片
 */
public class ZoomImgActivity extends BaseActivity {

    private String imageUrl;
    private ActivityZoomImgBinding binding;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_img);
        // Null if the extra is absent, which is what ImageBindings.loadImage then receives.
        imageUrl = getIntent().getStringExtra("string_url");
    }

    @Override
    public void initData() {
        ImageBindings.loadImage(this, binding.image, imageUrl);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the custom animation replaces the default
        // transition for this close.
        overridePendingTransition(R.anim.head_in, R.anim.head_out);
    }
}
