/*
 * Drives the WeChat SDK classes for login, image sharing, link sharing and payment, all through
 * static state shared by every caller. setActivity stores the activity and assigns api from e.a.
 * Every request method calls api, so setActivity must come first. Each request stores its
 * EventCallback in the static callback field. invokeCallback delivers one result and clears the
 * field, so a newer request replaces any callback still pending.
 */
package com.talledor.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.c.a.a.d.d;
import com.c.a.a.d.g;
import com.c.a.a.d.h;
import com.c.a.a.d.j;
import com.c.a.a.f.e;
import com.talledor.gashapon.ImageCompressor;
import com.talledor.gashapon.R;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.javascript.UserInfoInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class WeChatHelper {
    static Activity activity;
    /**
     * Thumbnail width in pixels; in shareImage the height follows the source aspect ratio.
     */
    static int thumbnailSize = 150;
    private static com.c.a.a.f.b api;
    /**
     * Holds at most one pending callback, and each new request overwrites it.
     */
    public static UserInfoInterface.EventCallback callback;
    private static WeChatHelper instance=null;
    private WeChatHelper()
    {

    }
    public static WeChatHelper getInstance(){
        if(instance==null){
            instance=new WeChatHelper();
        }
        return instance;
    }
    private static String buildTag(String type) {
        // The tag is the type followed by the current milliseconds; with a null type it is the
        // milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void invokeCallback(int result,String msg){
        // Clearing the field after the call delivers each result once, so later calls without a
        // new request do nothing.
        if (callback!=null){
            callback.onCallback(result,msg);
            callback=null;
        }
    }
    public static void sendAuthRequest(final UserInfoInterface.EventCallback cb) {
        Log.v("AppActivity", "sendAuthRequest");
        callback=cb;
        // The request is built and sent on a new thread. A failed send is only logged, so cb stays
        // stored and is never told.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // send oauth request
                com.c.a.a.d.c.a req = new com.c.a.a.d.c.a();
                req.c = "snsapi_userinfo";
                req.d = "none";
                if(!api.a(req)) Log.i("AppActivity", "sendAuthRequest failed");
            }
        }).start();

    }

    public static void shareImage(UserInfoInterface.EventCallback cb, String json) {
        callback = cb;
        String imgFilePath = "";
        int scene = 0;
        // Null or malformed json leaves the path empty and scene at 0. If the path reads but
        // "isTimeLine" is missing, the path is kept and scene stays 0.
        if(json != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(json);
                imgFilePath = jsonObject.getString("imgFilePath");
                scene = jsonObject.getInt("isTimeLine");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Bitmap bitmap = null;
        try {
            // Only this exact string maps to the bundled asset res/share/share.png; any other
            // value is decoded as a file path.
            if(imgFilePath.equals("assets/res/share/share.png"))
            {
                InputStream in = activity.getAssets().open("res/share/share.png");
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
            else
            {
                bitmap = BitmapFactory.decodeFile(imgFilePath);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // Returns without sending when decoding fails, and the stored cb is never invoked for this
        // request.
        if(bitmap == null) return;

        g imageObject = new g(bitmap);
        h msg = new h();
        msg.e = imageObject;
        // Example: a 600x400 image gives 150 / 600 * 400 = 100, so the thumbnail is 150x100.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbnailSize, (int)((double)thumbnailSize / bitmap.getWidth() * bitmap.getHeight()), true);
        msg.d = ImageCompressor.compressToJpeg(thumb, true);

        d.a req = new d.a();
        req.a = buildTag("img");
        req.c = msg;

        // 1 = timeline, 0 = chat session
        if(scene == 1)
            req.d = 1;
        else
            req.d = 0;

        api.a(req);
    }

    public static int isAppInstalled()
    {
        return api.a() ? 1 : 0;
    }

    public static void shareUrl(UserInfoInterface.EventCallback cb, String json) {
        callback = cb;
        String url = "";
        String title = "";
        String desc = "";
        int scene = 0;
        // Keys are read in order, so a missing key stops parsing there. For example, without
        // "description", desc stays empty and scene stays 0, while url and title are kept.
        if(json != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(json);
                url = jsonObject.getString("url");
                title = jsonObject.getString("title");
                desc = jsonObject.getString("description");
                scene = jsonObject.getInt("isTimeLine");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        j webpage = new j();
        webpage.a = url;
        h msg = new h(webpage);
        msg.b = title;

        // The thumbnail is always the launcher icon, whatever page the url points to.
        msg.d = ImageCompressor.compressToJpeg(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher), true);

        d.a req = new d.a();
        req.a = buildTag("url");

        // Both branches set the same description; only req.d depends on scene.
        if(scene == 1)
        {
            msg.c = desc;
            req.d = 1;
        }
        else
        {
            req.d = 0;
            msg.c = desc;
        }
        req.c = msg;
        api.a(req);

    }

    public static String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
    public static void pay(UserInfoInterface.EventCallback cb,String json) {
        callback = cb;

        // api.a is called with the app id again before every pay request.
        api.a("YOUR_WECHAT_APP_ID");
        com.c.a.a.e.b request = new com.c.a.a.e.b();

        request.c = "YOUR_WECHAT_APP_ID";

        // Without json, or when a key is missing, the remaining request fields are not assigned,
        // yet the request is still sent below.
        if(json != null)
        {
            try {
                JSONObject jsonObject = new JSONObject(json);
                request.d = jsonObject.getString("partnerid");
                request.e = jsonObject.getString("prepayid");
                request.f = jsonObject.getString("noncestr");
                request.g = jsonObject.getString("timestamp");

                request.h = jsonObject.getString("packagevalue");
                request.i = jsonObject.getString("sign");

                request.j = jsonObject.getString("order_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        api.a(request);
    }

    /**
     * With no activity stored, api is left unchanged, so a first setActivity(null) leaves it null.
     */
    private void initApi()
    {
        if(activity != null)
        {
            api = e.a(activity, "YOUR_WECHAT_APP_ID", true);
            api.a("YOUR_WECHAT_APP_ID");
        }
    }
    public void setActivity(Activity act)
    {
        // A null act keeps the previous activity, but initApi still runs and rebuilds api from it.
        if(act != null)
            activity = act;

        initApi();
    }
}
