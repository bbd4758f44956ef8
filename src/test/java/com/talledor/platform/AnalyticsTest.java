/*
 * Checks, through the UMLog tag, what the bridge and AppActivity hand to analytics. commonCall
 * forwards only umeng_event calls that carry a label, and a resume and a pause each log one
 * session line.
 */
package com.talledor.platform;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosComponent;
import org.cocos2dx.javascript.UserInfoInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Keeps only the UMLog messages that start with the prefix, so init and other lines don't
     * count.
     */
    private static List<String> logged(String prefix) {
        return ShadowLog.getLogsForTag("UMLog").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void commonCallSendsUmengEventLabelsOnly() {
        Robolectric.buildActivity(AppActivity.class).setup();
        UserInfoInterface bridge = CocosComponent.getInstance().getUserInfoInterface();

        // The same label twice gives count 1, then 2. The share call and the empty and null labels
        // add no event line.
        bridge.commonCall("umeng_event", "open_box");
        bridge.commonCall("umeng_event", "open_box");
        bridge.commonCall("share", "open_box");
        bridge.commonCall("umeng_event", "");
        bridge.commonCall("umeng_event", null);

        assertEquals(List.of("event open_box count=1", "event open_box count=2"), logged("event "));
    }

    @Test
    public void lifecycleMarksTheSession() {
        // setup resumes the activity once and pause adds one matching pause line.
        Robolectric.buildActivity(AppActivity.class).setup().pause();

        assertEquals(1, logged("resume AppActivity session=").size());
        assertEquals(1, logged("pause AppActivity session=").size());
    }
}
