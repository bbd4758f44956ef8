/*
 * Drives login, share and pay through the bridge that AppActivity registers with CocosComponent.
 * WeChatApp installs WeChat's package, takes each request intent the app starts and answers it
 * through the app's wxapi entry activities. Each test checks the extras that reach WeChat, then
 * what the callback got after the answer. Tests that need WeChat call installWeChat first.
 */
package com.talledor.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talledor.gashapon.wxapi.WXEntryActivity;
import com.tencent.mm.WeChatApp;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosComponent;
import org.cocos2dx.javascript.UserInfoInterface;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Login, share and pay through the bridge, from AppActivity's start, with the WeChat stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatHelperTest {
    /**
     * A pay order as chargeWithWx reads it. The pay test checks each value under its own extra:
     * packagevalue arrives as wx_package and order_id as wx_order_id.
     */
    private static final String ORDER = "{\"partnerid\":\"p1\",\"prepayid\":\"w2\",\"noncestr\":\"n3\",\"timestamp\":\"1700000000\","
            + "\"packagevalue\":\"Sign=WXPay\",\"sign\":\"s4\",\"order_id\":\"o5\"}";

    /**
     * cb fills both lists in call order, so they show how often the callback ran and with what.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private final UserInfoInterface.EventCallback<?> cb = (code, result) -> {
        codes.add(code);
        results.add(result);
    };
    private UserInfoInterface bridge;

    @Before
    public void start() {
        // Each test starts a fresh AppActivity, so the bridge is registered before any call.
        Robolectric.buildActivity(AppActivity.class).setup();
        bridge = CocosComponent.getInstance().getUserInfoInterface();
    }

    private static WeChatApp installWeChat() {
        return WeChatApp.install(RuntimeEnvironment.getApplication());
    }

    /**
     * Decodes an image extra into width and height, so sizes can be compared with
     * assertArrayEquals.
     */
    private static int[] size(byte[] image) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        return new int[] {bitmap.getWidth(), bitmap.getHeight()};
    }

    @Test
    public void agreedLoginHandsWeChatsCodeToTheCallbackOnce() throws Exception {
        WeChatApp wechat = installWeChat();
        // Reads 1 once the package is installed; AppActivityTest sees 0 without it.
        assertEquals(1, bridge.isWXAppInstalled());
        assertEquals("YOUR_WECHAT_APP_ID", bridge.getWXID());

        bridge.getWXInfo(cb);
        // receive polls for up to 5 s, so a request started from another thread is still caught.
        Intent request = wechat.receive();
        assertEquals(1, request.getIntExtra("wx_command_type", -1));
        assertEquals("YOUR_WECHAT_APP_ID", request.getStringExtra("wx_app_id"));
        assertEquals("snsapi_userinfo", request.getStringExtra("wx_scope"));
        assertEquals("none", request.getStringExtra("wx_state"));

        // An agreeing login answer carries wx_auth_code. The callback must get that code unchanged
        // with error code 0, and the entry activity must finish.
        Activity entry = wechat.answer(request, 0);
        String code = entry.getIntent().getStringExtra("wx_auth_code");
        assertNotNull(code);
        assertEquals(List.of(code), results);
        assertEquals(List.of(0), codes);
        assertTrue(entry.isFinishing());

        // A second answer to the same request still starts an entry activity, but the callback
        // keeps one result: it is handed on only once.
        wechat.answer(request, 0);
        assertEquals(1, results.size());
    }

    @Test
    public void refusedLoginTellsTheCallbackAndMissingWeChatLeavesItPending() throws Exception {
        // WeChat is not installed yet, so the request fails. The loop polls the AppActivity tag
        // for up to 5 s, since the failure may be logged from another thread. The final code list
        // shows this failure added nothing.
        bridge.getWXInfo(cb);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && ShadowLog.getLogsForTag("AppActivity").stream().noneMatch(log -> log.msg.equals("sendAuthRequest failed")); ) {
            Thread.sleep(10);
        }
        assertTrue(ShadowLog.getLogsForTag("AppActivity").stream().anyMatch(log -> log.msg.equals("sendAuthRequest failed")));

        WeChatApp wechat = installWeChat();
        // -2 and -4 are refusals. Each one finishes the entry activity and gives the callback its
        // code with an empty result.
        for (int refused : new int[] {-2, -4}) {
            bridge.getWXInfo(cb);
            assertTrue(wechat.answer(wechat.receive(), refused).isFinishing());
        }
        assertEquals(List.of(-2, -4), codes);
        assertEquals(List.of("", ""), results);
    }

    @Test
    public void answerWithoutCommandTypeIsNotHandedOn() {
        // The callback is set directly, because no request is sent.
        WeChatHelper.callback = cb;
        // This answer has an error code but no wx_command_type, so the entry activity neither
        // finishes nor calls the callback.
        Intent answer = new Intent().putExtra("wx_err_code", 0);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();

        assertFalse(entry.isFinishing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void shareUrlSendsTheWebPage() throws Exception {
        WeChatApp wechat = installWeChat();
        // isTimeLine 1 must arrive as wx_scene 1.
        bridge.shareURLToWX(cb, "{\"url\":\"https://example.com/a\",\"title\":\"Title\",\"description\":\"Text\",\"isTimeLine\":1}");

        Intent request = wechat.receive();
        assertEquals(2, request.getIntExtra("wx_command_type", -1));
        // The transaction starts with url for a link; the image test expects img.
        assertTrue(request.getStringExtra("wx_transaction").startsWith("url"));
        assertEquals("https://example.com/a", request.getStringExtra("wx_url"));
        assertEquals("Title", request.getStringExtra("wx_title"));
        assertEquals("Text", request.getStringExtra("wx_description"));
        // The link's thumbnail must decode to 96 by 96, though the JSON gives no image.
        assertArrayEquals(new int[] {96, 96}, size(request.getByteArrayExtra("wx_thumb")));
        assertEquals(1, request.getIntExtra("wx_scene", -1));

        // A successful share hands on code 0 with an empty result.
        wechat.answer(request, 0);
        assertEquals(List.of(0), codes);
        assertEquals(List.of(""), results);
    }

    @Test
    public void shareImageSendsTheAssetAndASquareThumbnail() throws Exception {
        WeChatApp wechat = installWeChat();
        // An asset path: the image goes out at its own 200 by 300, and its thumbnail is cropped to
        // a 150 by 150 square.
        bridge.shareImageToWX(cb, "{\"imgFilePath\":\"assets/res/share/share.png\",\"isTimeLine\":0}");

        Intent request = wechat.receive();
        assertTrue(request.getStringExtra("wx_transaction").startsWith("img"));
        assertArrayEquals(new int[] {200, 300}, size(request.getByteArrayExtra("wx_image")));
        assertArrayEquals(new int[] {150, 150}, size(request.getByteArrayExtra("wx_thumb")));
        assertEquals(0, request.getIntExtra("wx_scene", -1));

        wechat.answer(request, 0);
        assertEquals(List.of(0), codes);
        assertEquals(List.of(""), results);
    }

    @Test
    public void imagePathWithNoImageSendsNothing() {
        installWeChat();
        // A path with no image starts no activity, and cb stays registered as
        // WeChatHelper.callback.
        bridge.shareImageToWX(cb, "{\"imgFilePath\":\"/no/such/image.png\",\"isTimeLine\":0}");

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertSame(cb, WeChatHelper.callback);
    }

    @Test
    public void unpaidAnswerReachesTheCallback() throws Exception {
        WeChatApp wechat = installWeChat();
        bridge.chargeWithWx(cb, ORDER);

        Intent request = wechat.receive();
        assertEquals(5, request.getIntExtra("wx_command_type", -1));
        assertEquals("YOUR_WECHAT_APP_ID", request.getStringExtra("wx_app_id"));
        // The registered app id is sent both as wx_app_id and as the order's pay app id.
        assertEquals("YOUR_WECHAT_APP_ID", request.getStringExtra("wx_pay_app_id"));
        assertEquals("p1", request.getStringExtra("wx_partner_id"));
        assertEquals("w2", request.getStringExtra("wx_prepay_id"));
        assertEquals("n3", request.getStringExtra("wx_nonce"));
        assertEquals("1700000000", request.getStringExtra("wx_timestamp"));
        assertEquals("Sign=WXPay", request.getStringExtra("wx_package"));
        assertEquals("s4", request.getStringExtra("wx_sign"));
        assertEquals("o5", request.getStringExtra("wx_order_id"));

        // WeChatApp answers pay as unpaid unless setPaid is called. The callback gets -2 and a
        // JSON result with errCode, errStr and an openId key.
        assertTrue(wechat.answer(request, 0).isFinishing());
        assertEquals(List.of(-2), codes);
        JSONObject result = new JSONObject(results.get(0));
        assertEquals(-2, result.getInt("errCode"));
        assertEquals("cancelled", result.getString("errStr"));
        assertTrue(result.has("openId"));
    }

    @Test
    public void paidAnswerGivesErrCodeZero() throws Exception {
        WeChatApp wechat = installWeChat();
        // After setPaid(true), a pay answer carries 0 whatever errCode is passed to answer.
        wechat.setPaid(true);
        bridge.chargeWithWx(cb, ORDER);

        wechat.answer(wechat.receive(), 0);
        assertEquals(List.of(0), codes);
        assertEquals(0, new JSONObject(results.get(0)).getInt("errCode"));
    }

    @Test
    public void orderLackingAFieldIsSentWithTheFieldsBeforeIt() throws Exception {
        WeChatApp wechat = installWeChat();
        // This order lacks timestamp and packagevalue. The nonce, read before the gap, is sent;
        // the fields after it are not, so sign is null though the order has it.
        bridge.chargeWithWx(cb, "{\"partnerid\":\"p1\",\"prepayid\":\"w2\",\"noncestr\":\"n3\",\"sign\":\"s4\",\"order_id\":\"o5\"}");

        Intent request = wechat.receive();
        assertEquals("n3", request.getStringExtra("wx_nonce"));
        assertNull(request.getStringExtra("wx_timestamp"));
        assertNull(request.getStringExtra("wx_sign"));
    }
}
