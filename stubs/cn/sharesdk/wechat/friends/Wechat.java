// Replacement for ShareSDK's Wechat platform, written for this build (ShareSDK is not served):
// its name, for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
