/*
 * Implements the game's UserInfoInterface for this build. WeChat calls go to WeChatHelper's static
 * methods and analytics calls go to UmengAnalytics, while many other methods are empty or return
 * null or 0. setGameActivity must run first, because it hands the activity to both helpers and
 * triggers their setup. The share, pay and login calls all rely on the API object that setup
 * creates. Each WeChat call stores its EventCallback in WeChatHelper, which later delivers the
 * result through invokeCallback.
 */
package com.talledor.platform;

import android.app.Activity;

import org.cocos2dx.javascript.UserInfoInterface;

public class UserInfoBridge implements UserInfoInterface {
    private static Activity gameActivity;
    /**
     * Only read and cleared here; getNativeParams returns each value once.
     */
    public static String nativeParams = "";

    @Override
    public void wxShare(Activity activity, String text) {

    }

    @Override
    public void setGameActivity(Activity activity) {
        // The static field is set before the helpers are called so both receive the same activity.
        // WeChatHelper builds its API object inside setActivity.
        gameActivity = activity;
        WeChatHelper.getInstance().setActivity(gameActivity);

        UmengAnalytics.getInstance().init(gameActivity);
    }

    @Override
    public void register(Object mContext) {

    }

    @Override
    public void unregister(Object mContext) {

    }

    @Override
    public void getUserInfo(int accountId, GenericsResponseListener responseListener) {

    }

    @Override
    public void coinChanged() {

    }

    @Override
    public void chargeWithWx(EventCallback wxChargeJsProxyResponseListener, String json) {
        // getInstance is called only so the singleton exists; the pay itself goes through a static
        // call.
        WeChatHelper.getInstance();
        WeChatHelper.pay(wxChargeJsProxyResponseListener,json);
    }

    @Override
    public String getCoin(GenericsResponseListener responseListener) {
        return null;
    }

    @Override
    public void makePay(Activity ctx) {

    }

    @Override
    public String getAppVersionInfo() {
        return null;
    }

    @Override
    public int isWXAppInstalled() {
        // Reports 1 when installed and 0 otherwise, matching the interface's int return.
        return WeChatHelper.isAppInstalled();
    }

    @Override
    public void shareImageToWX(EventCallback cb, String json) {
        WeChatHelper.getInstance();
        WeChatHelper.shareImage(cb,json);
    }

    @Override
    public void shareURLToWX(EventCallback cb, String json) {
        WeChatHelper.getInstance();
        WeChatHelper.shareUrl(cb,json);
    }

    @Override
    public String getWXID() {
        return WeChatHelper.getAppId();
    }

    @Override
    public void getWXInfo(final EventCallback cb) {
        WeChatHelper.getInstance();
        WeChatHelper.sendAuthRequest(cb);
    }

    @Override
    public String getNativeParams() {
        // Read-and-clear: after a call returns "abc", the next call returns "" until nativeParams
        // is set again.
        String arg = nativeParams;
        nativeParams = "";
        return arg;
    }

    @Override
    public String getWIFISignalStrength() {
        return null;
    }

    @Override
    public String getScaleImageUrl(String origUrl, int width, int height) {
        return null;
    }

    @Override
    public void copyToClipBoard(String copyTxt) {

    }

    @Override
    public String getClipBoardStr() {
        return null;
    }

    @Override
    public void registerPayEventCallback(GenericsResponseListener genericsResponseListener) {

    }

    @Override
    public void unRegisterPayEventCallback() {

    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public int getLeftPower() {
        return 0;
    }

    @Override
    public void onResume() {
        // Lifecycle calls are forwarded so Umeng can record sessions; the activity used is the one
        // given to init.
        UmengAnalytics.getInstance().onResume();
    }

    @Override
    public void onPause() {
        UmengAnalytics.getInstance().onPause();
    }

    @Override
    public void commonCall(String event, String param){
        // Any event name containing "umeng", such as "umeng_click", sends param as an Umeng event
        // label. Other events are ignored, and a null event throws NullPointerException.
        if(event.contains("umeng"))
        {
            UmengAnalytics.getInstance().onEvent(param);
        }
    }

}
