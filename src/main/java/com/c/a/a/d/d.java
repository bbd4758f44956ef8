package com.c.a.a.d;

import android.os.Bundle;

/**
 * Share, command type 2.
 */
public final class d {

    /**
     * A share request: c is the message, d the scene (0 chat, 1 timeline).
     */
    public static class a extends com.c.a.a.b.a {
        public h c;
        public int d;

        @Override
        public int a() {
            return 2;
        }

        @Override
        public void a(Bundle bundle) {
            super.a(bundle);
            c.a(bundle);
            bundle.putInt("wx_scene", d);
        }
    }
}
