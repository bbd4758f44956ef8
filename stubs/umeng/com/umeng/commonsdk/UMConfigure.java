/*
 * Stand-in for Umeng's analytics configuration: the served Umeng jars fail bytecode verification
 * under Robolectric and upload to a server these machines can't reach. It keeps what init is given
 * and writes it, and what MobclickAgent records, to android.util.Log as the log switch allows.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        log("init " + context.getPackageName() + " appKey=" + appKey + " channel=" + channel);
    }

    public static void log(String msg) {
        if (logEnabled)
            Log.i("UMLog", msg);
    }
}
