package com.c.a.a.e;

import android.os.Bundle;

import com.c.a.a.b.a;

/**
 * A pay request, command type 5: c the app id, d the partner id, e the prepay id, f the nonce,
 * g the timestamp, h the package, i the sign, j the order id.
 */
public class b extends a {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;

    @Override
    public int a() {
        return 5;
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
        bundle.putString("wx_pay_app_id", c);
        bundle.putString("wx_partner_id", d);
        bundle.putString("wx_prepay_id", e);
        bundle.putString("wx_nonce", f);
        bundle.putString("wx_timestamp", g);
        bundle.putString("wx_package", h);
        bundle.putString("wx_sign", i);
        bundle.putString("wx_order_id", j);
    }
}
