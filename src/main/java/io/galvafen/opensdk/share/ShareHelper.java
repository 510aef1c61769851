/*
 * Builds ShareSDK ShareParams from the share beans and sends them to a named platform. The outcome
 * is reported to the caller's PlatformActionListener. Both public methods fill in the params and
 * then pass them to the private share method, which looks up the platform, attaches the listener
 * and starts the share.
 */
package io.galvafen.opensdk.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import io.galvafen.opensdk.bean.SinaWeiboShare;
import io.galvafen.opensdk.bean.WechatShare;

/**
 * Shares through ShareSDK; the result goes to the listener.
 */
public class ShareHelper {

    /**
     * Shares a web page to WeChat friends (Wechat.NAME) or moments (WechatMoments.NAME).
     */
    public static void shareWechatOrMoments(Context context, WechatShare share, String platformName, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(share.getTitle());
        sp.setText(share.getContent());
        // The same titleUrl field is used both as the page URL and as the title link.
        sp.setUrl(share.getTitleUrl());
        sp.setTitleUrl(share.getTitleUrl());
        // The image path and image URL are each set only when they are non-null, so both can be
        // passed together.
        if (share.getImagePath() != null) {
            sp.setImagePath(share.getImagePath());
        }
        if (share.getImageUrl() != null) {
            sp.setImageUrl(share.getImageUrl());
        }
        share(platformName, sp, listener);
    }

    /**
     * Sends the text plus an optional local image to SinaWeibo.NAME, with no share type set.
     */
    public static void shareSinaWeibo(Context context, SinaWeiboShare share, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(share.getContent());
        if (share.getImagePath() != null) {
            sp.setImagePath(share.getImagePath());
        }
        share(SinaWeibo.NAME, sp, listener);
    }

    private static void share(String platformName, Platform.ShareParams sp, PlatformActionListener listener) {
        // The platform name must be one that ShareSDK knows, such as Wechat.NAME,
        // WechatMoments.NAME or SinaWeibo.NAME.
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before share is called, so it is in place when the platform
        // reports the result.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
