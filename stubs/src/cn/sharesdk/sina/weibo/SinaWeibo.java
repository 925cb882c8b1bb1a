// A stand-in for the ShareSDK sign-in service, written for this project: the platform's name.
package cn.sharesdk.sina.weibo;

/**
 * Only the name here; ShareSDK's SinaWeibo is itself a Platform.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
