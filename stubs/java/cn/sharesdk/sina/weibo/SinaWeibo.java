/**
 * Stand-in for ShareSDK's SinaWeibo platform class (not served by Maven Central): only its name, for
 * ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
