/*
 * Supplies the guide screen's banner with page holders, creating a new BannerImageHolder bound to
 * the GuideActivity on each createHolder call.
 */
package cn.lantatix.ui.activity;

import cn.lantatix.ui.banner.BannerImageHolder;

class GuideBannerFactory implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final GuideActivity activity;

    GuideBannerFactory(GuideActivity activity) {
        this.activity = activity;
    }

    public BannerImageHolder newHolder() {
        return new BannerImageHolder(activity);
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }
}
