/*
 * Stand-in for the WeChat app, a sign-in and billing host that these machines lack. Under
 * Robolectric it makes WeChat's package count as installed, takes the requests that the app starts
 * for WeChat and answers them as WeChat would: it starts the caller's wxapi.WXEntryActivity (login,
 * share) or wxapi.WXPayEntryActivity (pay) with an answer of the same command type and transaction.
 */
package com.tencent.mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.robolectric.Robolectric;

public class WeChatApp {
    private static final String PACKAGE = "com.tencent.mm";

    private final Application app;
    private boolean paid;

    private WeChatApp(Application app) {
        this.app = app;
    }

    public static WeChatApp install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(info);
        return new WeChatApp(app);
    }

    /**
     * Pay answers unpaid (-2) until a test's own call sets them paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * The next request that the app started for WeChat, waiting up to 5 s for one sent from
     * another thread; null when none came.
     */
    public Intent receive() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && PACKAGE.equals(intent.getPackage()))
                return intent;
        }
        return null;
    }

    /**
     * Answers a login or share with errCode (0 agreed, -2 cancelled, -4 denied), a pay with what
     * setPaid gave; returns the entry activity it started.
     */
    public Activity answer(Intent request, int errCode) throws ClassNotFoundException {
        Bundle in = request.getExtras();
        int type = in.getInt("wx_command_type");
        String appId = in.getString("wx_app_id");
        String caller = in.getString("wx_caller");
        int code = type == 5 ? (paid ? 0 : -2) : errCode;

        Intent answer = new Intent()
                .setClassName(caller, caller + (type == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                .putExtra("wx_command_type", type)
                .putExtra("wx_transaction", in.getString("wx_transaction"))
                .putExtra("wx_err_code", code)
                .putExtra("wx_err_str", code == 0 ? "" : code == -2 ? "cancelled" : "denied")
                .putExtra("wx_open_id", "o" + Integer.toHexString(appId.hashCode()));
        if (type == 1 && code == 0)
            answer.putExtra("wx_auth_code", Integer.toHexString(
                    (appId + in.getString("wx_scope") + in.getString("wx_state") + System.nanoTime()).hashCode()));

        Class<? extends Activity> entry = Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(entry, answer).setup().get();
    }
}
