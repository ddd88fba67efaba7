/**
 * Stand-in for ShareSDK's QQ platform class (not served by Maven Central): only its name, for
 * ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
