package com.c.a.a.b;

import android.os.Bundle;

/**
 * WeChat's answer: a is its error code, b the error text, c the transaction, d the open id.
 */
public class b {
    public int a;
    public String b;
    public String c;
    public String d;
    private final int f;

    public b(int commandType) {
        f = commandType;
    }

    public int a() {
        return f;
    }

    /**
     * Reads the answer's fields from the intent's extras.
     */
    public void a(Bundle bundle) {
        a = com.c.a.a.g.c.a(bundle, "wx_err_code");
        b = com.c.a.a.g.c.b(bundle, "wx_err_str");
        c = com.c.a.a.g.c.b(bundle, "wx_transaction");
        d = com.c.a.a.g.c.b(bundle, "wx_open_id");
    }
}
