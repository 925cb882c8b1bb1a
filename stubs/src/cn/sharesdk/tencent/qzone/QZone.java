// A stand-in for the ShareSDK sign-in service, written for this project: the platform's name.
package cn.sharesdk.tencent.qzone;

/**
 * Only the name here; ShareSDK's QZone is itself a Platform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
