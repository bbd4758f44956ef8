package com.c.a.a.f;

import android.content.Intent;

import com.c.a.a.b.a;

/**
 * The API to the WeChat app.
 */
public interface b {
    /**
     * Registers the app: its id goes with every request.
     */
    boolean a(String appId);

    /**
     * Whether WeChat is installed.
     */
    boolean a();

    /**
     * Sends a request to WeChat; false when WeChat is not installed.
     */
    boolean a(a request);

    /**
     * Reads WeChat's answer from the intent and hands it to the handler.
     */
    void a(Intent intent, c handler);
}
