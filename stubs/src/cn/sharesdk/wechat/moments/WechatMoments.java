// Stand-in for the ShareSDK platform "WechatMoments" (微信朋友圈): only its name, which ShareSDK.getPlatform looks up.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
