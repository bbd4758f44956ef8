/*
 * Reads a string or an int from a Bundle and turns a null bundle or any exception during the read
 * into a fallback value: null for strings and -1 for ints.
 */
package com.c.a.a.g;

import android.os.Bundle;

public final class c {

    public static String b(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }

        try {
            return bundle.getString(key);
        } catch (Exception e) {
            b.c("MicroMsg.IntentUtil", "getStringExtra exception:" + e.getMessage());
            return null;
        }
    }

    public static int a(Bundle bundle, String key) {
        if (bundle == null) {
            return -1;
        }

        try {
            // A missing key also yields -1, so callers cannot tell a stored -1 from an absent key.
            return bundle.getInt(key, -1);
        } catch (Exception e) {
            b.c("MicroMsg.IntentUtil", "getIntExtra exception:" + e.getMessage());
            return -1;
        }
    }
}
