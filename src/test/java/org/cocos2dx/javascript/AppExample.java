/*
 * Runs the bridge from start to end under Robolectric and prints each step instead of asserting.
 * It starts AppActivity with a launch URI and checks WeChat before and after WeChatApp installs
 * its package. It then logs in, shares a link and an image, and pays; each time WeChatApp receives
 * the request and answers it, so the callback prints a code and a result. It ends with an
 * analytics event and the launch data.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The README's example, not a test: starts AppActivity as Android would, then calls the bridge as
 * the game's scripts would, with the WeChat stand-in answering, and prints each result.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN, Uri.parse("app://invite?room=42"))).setup();
        UserInfoInterface bridge = CocosComponent.getInstance().getUserInfoInterface();
        // Prints every answer, so the output shows each flow's code and result in turn.
        UserInfoInterface.EventCallback<?> cb = (code, result) -> System.out.println("  callback: " + code + " " + result);

        // Printed before the install, so it shows WeChat as missing.
        System.out.println("isWXAppInstalled: " + bridge.isWXAppInstalled());
        WeChatApp wechat = WeChatApp.install(RuntimeEnvironment.getApplication());
        System.out.println("isWXAppInstalled, WeChat installed: " + bridge.isWXAppInstalled());
        System.out.println("getWXID: " + bridge.getWXID());

        System.out.println("getWXInfo, WeChat agrees:");
        bridge.getWXInfo(cb);
        wechat.answer(wechat.receive(), 0);

        System.out.println("shareURLToWX:");
        bridge.shareURLToWX(cb, "{\"url\":\"https://example.com/invite\",\"title\":\"Invite\",\"description\":\"Come and play\",\"isTimeLine\":0}");
        wechat.answer(wechat.receive(), 0);

        System.out.println("shareImageToWX:");
        bridge.shareImageToWX(cb, "{\"imgFilePath\":\"assets/res/share/share.png\",\"isTimeLine\":1}");
        wechat.answer(wechat.receive(), 0);

        // No setPaid call is made, so WeChatApp answers unpaid and the callback prints -2.
        System.out.println("chargeWithWx, WeChat answers unpaid:");
        bridge.chargeWithWx(cb, "{\"partnerid\":\"p1\",\"prepayid\":\"w2\",\"noncestr\":\"n3\",\"timestamp\":\"1700000000\","
                + "\"packagevalue\":\"Sign=WXPay\",\"sign\":\"s4\",\"order_id\":\"o5\"}");
        wechat.answer(wechat.receive(), 0);

        bridge.commonCall("umeng_event", "open_box");
        // The last UMLog line is the event just sent, with its running count.
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("UMLog");
        System.out.println("commonCall umeng_event: " + analytics.get(analytics.size() - 1).msg);

        // Nothing has read the launch data yet in this run, so this prints the launch URI.
        System.out.println("getNativeParams: " + bridge.getNativeParams());
    }
}
