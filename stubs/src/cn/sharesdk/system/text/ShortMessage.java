// Stand-in for the ShareSDK platform "ShortMessage" (短信): only its name, which ShareSDK.getPlatform looks up.
package cn.sharesdk.system.text;

public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
