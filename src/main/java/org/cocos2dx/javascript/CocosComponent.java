package org.cocos2dx.javascript;

import android.app.Activity;

public class CocosComponent {

    private static Activity m_gameActivity;

    private UserInfoInterface userInfoInterface;

    private static CocosComponent CocosComponent;

    private CocosComponent() {
    }

    /**
     * Lazily creates the single instance; the null check is repeated under the lock so racing
     * callers build only one.
     */
    public static CocosComponent getInstance() {
        if (CocosComponent == null) {
            synchronized (CocosComponent.class) {
                if (CocosComponent == null) {
                    CocosComponent = new CocosComponent();
                }
            }
        }
        return CocosComponent;
    }

    /**
     * Returns null until registerActivity has run, as getUserInfoInterface does until
     * registerComponent.
     */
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
