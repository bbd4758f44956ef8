/*
 * Declares the native services a host supplies to the game: lifecycle hooks, clipboard, battery
 * and Wi-Fi readings, and user and coin queries. It also covers WeChat pay, share, info and
 * charge, plus a generic command channel. Asynchronous results come back through the two nested
 * callback types.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public interface UserInfoInterface {

    /**
     * Reports a start, then either a string result on success or an error code and message on
     * failure.
     */
    interface GenericsResponseListener<T> {
        void onStart();
        void onSuccess(String result);
        void onFail(int errorCode, String message);
    }

    /**
     * Single-call callback that delivers an error code together with a result string.
     */
    interface EventCallback<T> {
        void onCallback(int errCode, String result);
    }

    void onResume();
    void onPause();

    void copyToClipBoard(final String txt);
    String getClipBoardStr();

    int getLeftPower();
    String getWIFISignalStrength();

    /**
     * 获取用户数据
     */
    void getUserInfo(int userID, final GenericsResponseListener listener);

    /**
     * 注册微信支付结果
     */
    void registerPayEventCallback(GenericsResponseListener listener);

    /**
     * Counterpart of registerPayEventCallback; takes no argument.
     */
    void unRegisterPayEventCallback();

    int isWXAppInstalled();

    void makePay(Activity mActivity);
    /**
     * 微信分享
     */
    void wxShare(Activity activity, String type);

    void getWXInfo(EventCallback m_wxCallback);

    void shareImageToWX(EventCallback m_wxCallback,String jsonString);

    void shareURLToWX(EventCallback m_wxCallback, String jsonString);

    String getWXID();

    void coinChanged();

    String getToken();

    void register(Object object);

    void unregister(Object object);

    String getAppVersionInfo();

    String getCoin(GenericsResponseListener listener);

    void chargeWithWx(EventCallback c_wxCallback ,String jsonString);

    String getScaleImageUrl(String url, int width, int height);

    /**
     * Passes an arbitrary command name with a string parameter.
     */
    void commonCall(String command, String param);

    void setGameActivity(Activity gameActivity);

    String getNativeParams();

    //字段
    EventCallback m_wxCallback = null;
}
