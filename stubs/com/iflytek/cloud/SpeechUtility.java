package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for iFlytek MSC's SpeechUtility (not served): registering the app id with the cloud voice. */
public class SpeechUtility {
    private static SpeechUtility utility;

    /**
     * Ignores params, unlike MSC, which reads the appid from them.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
