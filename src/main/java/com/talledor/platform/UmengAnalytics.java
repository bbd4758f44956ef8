/*
 * Wraps the Umeng analytics SDK behind a lazily created singleton. init stores the activity in a
 * static field and configures the SDK. The event and lifecycle methods then pass that stored
 * activity to MobclickAgent, so init must run before any of them.
 */
package com.talledor.platform;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengAnalytics {
    private static UmengAnalytics instance = null;

    String appKey = "YOUR_UMENG_APP_KEY";

    static Activity activity;
    private UmengAnalytics()
    {

    }

    public static UmengAnalytics getInstance()
    {
        if(instance == null)
            instance = new UmengAnalytics();
        return instance;
    }

    public void init(Activity act)
    {
        activity = act;

        try {
            // A missing package entry is only printed, and SDK setup below still runs.
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            // the manifest channel is read but not used; "vivo" is always reported
            appInfo.metaData.getString("GameChannel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //友盟初始化 设置此参数打开调试模式可以查看收集的日志信息
        UMConfigure.setLogEnabled(true);

        //第一个为上下文，第二个为友盟appkey，第三个channel，第四个设备类型，第五个推送key
        UMConfigure.init(activity, appKey, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");

        // Turns off the SDK's automatic activity duration tracking, which leaves onResume and
        // onPause as the session hooks.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(activity, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /**
     * Null or empty labels are dropped, so no event is sent for them.
     */
    public void onEvent(String label)
    {
        //个数统计
        if(label != null && label.length() > 0)
            MobclickAgent.onEvent(activity,label);
    }

    public void onResume()
    {
        MobclickAgent.onResume(activity);
    }

    public void onPause()
    {
        MobclickAgent.onPause(activity);
    }
}
