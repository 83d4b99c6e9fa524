// Stand-in for the ShareSDK platform "Wechat" (微信好友): only its name, which ShareSDK.getPlatform looks up.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
