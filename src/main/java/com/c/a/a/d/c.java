package com.c.a.a.d;

import android.os.Bundle;

/**
 * Login, command type 1.
 */
public final class c {

    /**
     * A login request: c is the scope, d the state.
     */
    public static class a extends com.c.a.a.b.a {
        public String c;
        public String d;

        @Override
        public int a() {
            return 1;
        }

        @Override
        public void a(Bundle bundle) {
            super.a(bundle);
            bundle.putString("wx_scope", c);
            bundle.putString("wx_state", d);
        }
    }

    /**
     * A login answer: e is the auth code.
     */
    public static class b extends com.c.a.a.b.b {
        public String e;

        public b() {
            super(1);
        }

        @Override
        public void a(Bundle bundle) {
            super.a(bundle);
            e = com.c.a.a.g.c.b(bundle, "wx_auth_code");
        }
    }
}
