/*
 * Stand-in for Umeng's analytics agent (see UMConfigure): it counts each event label and marks
 * when an activity's session resumes and pauses, writing each through UMConfigure's log instead
 * of uploading it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    private static final Map<String, Integer> eventCounts = new HashMap<>();
    private static int sessions;
    private static long resumedAt;

    public static void openActivityDurationTrack(boolean track) {
        UMConfigure.log("activity duration track " + track);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        UMConfigure.log("scenario " + type);
    }

    public static void onEvent(Context context, String label) {
        int count = eventCounts.merge(label, 1, Integer::sum);
        UMConfigure.log("event " + label + " count=" + count);
    }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
        UMConfigure.log("resume " + context.getClass().getSimpleName() + " session=" + ++sessions);
    }

    public static void onPause(Context context) {
        UMConfigure.log("pause " + context.getClass().getSimpleName() + " session=" + sessions
                + " after " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
    }
}
