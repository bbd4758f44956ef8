package com.c.a.a.b;

import android.os.Bundle;

/**
 * A request for WeChat: a is its transaction, a() its command type.
 */
public abstract class a {
    public String a;

    public abstract int a();

    /**
     * Writes the command type, the transaction and the request's own fields into the intent's
     * extras.
     */
    public void a(Bundle bundle) {
        bundle.putInt("wx_command_type", a());
        bundle.putString("wx_transaction", a);
    }
}
