/*
 * Starts AppActivity with a launch URI and checks what onCreate leaves behind. CocosComponent
 * holds the activity and a UserInfoBridge, and WeChat reads as missing. Analytics is initialised
 * with the package, key and channel, and getNativeParams hands out the launch data.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.talledor.platform.UserInfoBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startRegistersTheBridgeAndHandsOnLaunchDataOnce() {
        Intent launch = new Intent(Intent.ACTION_MAIN, Uri.parse("app://invite?room=42"));
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        CocosComponent cocos = CocosComponent.getInstance();
        assertSame(activity, cocos.getGameActivity());
        UserInfoInterface bridge = cocos.getUserInfoInterface();
        assertTrue(bridge instanceof UserInfoBridge);
        assertEquals(0, bridge.isWXAppInstalled());
        // This line only appears because the log switch is on; UMConfigure.log writes nothing
        // while it is off.
        assertTrue(ShadowLog.getLogsForTag("UMLog").stream().anyMatch(log -> log.msg.equals(
                "init com.talledor.gashapon appKey=YOUR_UMENG_APP_KEY channel=vivo")));
        // The first call returns the launch URI and the next returns an empty string, so the data
        // is handed out once.
        assertEquals("app://invite?room=42", bridge.getNativeParams());
        assertEquals("", bridge.getNativeParams());
    }
}
