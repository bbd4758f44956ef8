package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.talledor.platform.UserInfoBridge;

/**
 * The start: registers itself and the bridge with CocosComponent, where the game's scripts find
 * them, and hands the launch intent's data to the bridge.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CocosComponent.getInstance().registerActivity(this);

        UserInfoBridge bridge = new UserInfoBridge();
        CocosComponent.getInstance().registerComponent(bridge);
        bridge.setGameActivity(this);

        String data = getIntent().getDataString();
        if (data != null)
            UserInfoBridge.nativeParams = data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        CocosComponent.getInstance().getUserInfoInterface().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CocosComponent.getInstance().getUserInfoInterface().onPause();
    }
}
