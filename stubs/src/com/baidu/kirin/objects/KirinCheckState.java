// Stand-in written for this project: the Baidu kirin update SDK is not available here.
package com.baidu.kirin.objects;

public enum KirinCheckState {
    ALREADY_UP_TO_DATE, NEWER_VERSION_FOUND, ERROR_CHECK_VERSION
}
