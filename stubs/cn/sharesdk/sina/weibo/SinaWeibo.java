// Replacement for ShareSDK's SinaWeibo platform, written for this build (ShareSDK is not served):
// its name, for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
