package com.c.a.a.d;

import android.os.Bundle;

/**
 * A web page: a is its URL.
 */
public class j implements h.b {
    public String a;

    @Override
    public void a(Bundle bundle) {
        bundle.putString("wx_url", a);
    }
}
