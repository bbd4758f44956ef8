package com.c.a.a.f;

import android.content.Context;

public final class e {

    /**
     * The app id is kept only once the API's a(appId) registers it.
     */
    public static b a(Context context, String appId, boolean checkSignature) {
        return new d(context);
    }
}
