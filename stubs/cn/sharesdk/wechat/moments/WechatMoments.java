// Replacement for ShareSDK's WechatMoments platform, written for this build (ShareSDK is not served):
// its name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
