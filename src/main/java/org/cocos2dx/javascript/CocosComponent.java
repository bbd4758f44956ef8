/*
 * A lazily created singleton that stores the game Activity and a UserInfoInterface so that other
 * code can fetch them. Each getter returns null until its matching register call has run.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class CocosComponent {

    /**
     * Static, so the activity is held apart from the singleton instance.
     */
    private static Activity m_gameActivity;

    private UserInfoInterface userInfoInterface;

    private static CocosComponent instance;

    private CocosComponent() {
    }

    public static CocosComponent getInstance() {
        // The second null check inside the lock stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (CocosComponent.class) {
                if (instance == null) {
                    instance = new CocosComponent();
                }
            }
        }
        return instance;
    }

    public Activity getGameActivity() {
        return m_gameActivity;
    }

    public UserInfoInterface getUserInfoInterface() {
        return userInfoInterface;
    }

    public void registerActivity(Activity gameActivity) {
        m_gameActivity = gameActivity;
    }

    public void registerComponent(UserInfoInterface userInfoInterface) {
        this.userInfoInterface = userInfoInterface;
    }
}
