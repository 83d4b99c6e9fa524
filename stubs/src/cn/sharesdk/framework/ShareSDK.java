// Stand-in for ShareSDK's entry point: getPlatform gives the Platform that hands a share on to its client app.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** No share service to sign in to here. */
    public static void initSDK(Context context, String appKey) {
    }

    public static Platform getPlatform(Context context, String name) {
        String clientPackage = null;
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            clientPackage = "com.tencent.mm";
        } else if (QQ.NAME.equals(name)) {
            clientPackage = "com.tencent.mobileqq";
        } else if (SinaWeibo.NAME.equals(name)) {
            clientPackage = "com.sina.weibo";
        }
        return new Platform(context.getApplicationContext(), clientPackage);
    }
}
