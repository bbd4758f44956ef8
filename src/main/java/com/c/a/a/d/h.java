package com.c.a.a.d;

import android.os.Bundle;

/**
 * A message: b its title, c its description, d its thumbnail, e its object.
 */
public class h {
    public String b;
    public String c;
    public byte[] d;
    public b e;

    /**
     * What a message carries: an image or a web page.
     */
    public interface b {
        void a(Bundle bundle);
    }

    public h() {
    }

    public h(b object) {
        e = object;
    }

    public void a(Bundle bundle) {
        bundle.putString("wx_title", b);
        bundle.putString("wx_description", c);
        bundle.putByteArray("wx_thumb", d);
        e.a(bundle);
    }
}
