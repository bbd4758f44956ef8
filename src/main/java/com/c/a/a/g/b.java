/*
 * Logs a message at error level under the given tag.
 */
package com.c.a.a.g;

import android.util.Log;

public final class b {

    public static void c(String tag, String msg) {
        Log.e(tag, msg);
    }
}
