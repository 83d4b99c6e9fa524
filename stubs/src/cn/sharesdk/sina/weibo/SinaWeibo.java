// Stand-in for the ShareSDK platform "SinaWeibo" (新浪微博): only its name, which ShareSDK.getPlatform looks up.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
