// A stand-in for the ShareSDK sign-in service, written for this project: the platform's name.
package cn.sharesdk.wechat.friends;

/**
 * Only the name here; ShareSDK's Wechat is itself a Platform.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
