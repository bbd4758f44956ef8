/*
 * Wraps a bitmap as a message object for sharing: the constructor encodes it once as PNG, and
 * a(Bundle) puts those bytes under wx_image.
 */
package com.c.a.a.d;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

/**
 * An image: a holds its PNG bytes.
 */
public class g implements h.b {
    public byte[] a;

    public g(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        a = out.toByteArray();
    }

    @Override
    public void a(Bundle bundle) {
        bundle.putByteArray("wx_image", a);
    }
}
