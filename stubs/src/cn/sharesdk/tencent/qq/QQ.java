// Stand-in for the ShareSDK platform "QQ" (QQ): only its name, which ShareSDK.getPlatform looks up.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
