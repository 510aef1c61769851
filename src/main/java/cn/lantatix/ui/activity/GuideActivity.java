/*
 * Shows the first-run guide as a banner of three fixed drawables. beforeInitView binds the layout,
 * and initData fills the image list and then configures the banner through GuideBannerFactory. The
 * click listener for the action text is GuideLoginClickListener. When the view is set up, false is
 * written under "is_install" in Config.
 */
package cn.lantatix.ui.activity;

import android.databinding.DataBindingUtil;

import cn.lantatix.R;
import cn.lantatix.databinding.GuideBinding;
import cn.lantatix.ui.banner.BannerImageHolder;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导介绍界面
 */
public class GuideActivity extends BaseActivity {


    private GuideBinding binding;
    /**
     * Filled only in initData, before setupBanner reads it.
     */
    private List<Integer> guideImages = new ArrayList<>();


    private void setupBanner() {
        binding.banner.setPages(createHolderCreator(), guideImages);
        // The banner does not loop, so the last page is the end of the guide.
        binding.banner.setCanLoop(false);
        binding.banner.setPageIndicator(new int[]{R.drawable.ic_dot_false, R.drawable.ic_dot_true});
        // The page dots show only with at least two pages; with the three images from initData
        // they are visible.
        if (guideImages.size() >= 2) {
            binding.banner.setPointViewVisible(true);
        } else {
            binding.banner.setPointViewVisible(false);
        }
    }

    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder> createHolderCreator() {
        return new GuideBannerFactory(this);
    }

    /**
     * Built in a field initializer, so it exists before initListener attaches it.
     */
    private OnSingleClickListener clickListener = new GuideLoginClickListener(this);

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
    }

    @Override
    public void initData() {
        guideImages.add(R.drawable.ic_guide_one);
        guideImages.add(R.drawable.ic_guide_two);
        guideImages.add(R.drawable.ic_guide_three);
        setupBanner();
    }

    @Override
    public void initListener() {
        binding.tvAction.setOnClickListener(clickListener);
    }

    @Override
    public void initView() {
        // Written each time the view is initialised.
        Config.putBoolean("is_install", false);
    }


}
