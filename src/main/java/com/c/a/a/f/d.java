/*
 * Sends requests to WeChat and reads its answers through Android intents. a(appId) stores the id
 * in b, and a() asks the package manager for WeChat's package. a(request) stops early when WeChat
 * is absent; otherwise it writes the request, the stored id and the caller's package into extras
 * and starts WeChat. a(intent, handler) rebuilds a response from an answer's extras and passes it
 * on.
 */
package com.c.a.a.f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.c.a.a.b.a;

/**
 * The API's implementation: requests go to WeChat's package as intents, answers come back as
 * intents to the app's wxapi activities.
 */
final class d implements b {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context a;
    private String b;

    d(Context context) {
        a = context;
    }

    @Override
    public boolean a(String appId) {
        b = appId;
        return true;
    }

    @Override
    public boolean a() {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name, and that
            // is the false case.
            a.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean a(a request) {
        if (!a()) {
            return false;
        }

        Bundle bundle = new Bundle();
        request.a(bundle);
        // These keys go in after the request's own; b stays null until a(appId) has run.
        bundle.putString("wx_app_id", b);
        // The answering side starts its entry activity in this package, so the answer comes back
        // to this app.
        bundle.putString("wx_caller", a.getPackageName());
        a.startActivity(new Intent().setPackage(WECHAT_PACKAGE).putExtras(bundle));
        return true;
    }

    /**
     * An intent without a command type hands nothing on.
     */
    @Override
    public void a(Intent intent, c handler) {
        Bundle bundle = intent.getExtras();
        int type = com.c.a.a.g.c.a(bundle, "wx_command_type");
        if (type == -1) {
            return;
        }

        // Only command type 1 gets the login subclass, which also reads wx_auth_code; share and
        // pay answers use the base response built with their type.
        com.c.a.a.b.b response = type == 1 ? new com.c.a.a.d.c.b() : new com.c.a.a.b.b(type);
        response.a(bundle);
        handler.a(response);
    }
}
