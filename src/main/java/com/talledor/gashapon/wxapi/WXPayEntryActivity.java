/*
 * Passes each incoming intent, with itself as handler, to the object from e.a. A response whose
 * a() returns 5 has its fields packed into JSON and sent to WeChatHelper.invokeCallback. Every
 * request and every response then finishes the activity.
 */
package com.talledor.gashapon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.c.a.a.b.a;
import com.c.a.a.f.b;
import com.c.a.a.f.c;
import com.c.a.a.f.e;

import com.talledor.platform.WeChatHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements c {
	
	private b api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = e.a(this, "YOUR_WX_APP_ID", false);
        api.a(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.a(intent, this);
	}

	@Override
	public void a(a req) {
		finish();
	}

	@Override
	public void a(com.c.a.a.b.b resp) {

		// 5: 支付结果
		if(resp.a() == 5) {
            Log.d("1111","onPayFinish,errCode="+resp.a);
	        System.out.println("resp.transaction = " + resp.c);
			// If a put throws, the stack trace is printed and the JSON, holding only the keys
			// added so far, is still sent.
			JSONObject result = new JSONObject();
            try {
                result.put("errCode", resp.a);
                result.put("transaction", resp.c);
                result.put("openId", resp.d);
                result.put("errStr", resp.b);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WeChatHelper.getInstance();
            // The error code is passed both as the first argument and inside the JSON.
            WeChatHelper.invokeCallback(resp.a, result.toString());
	    }
		finish();
	}
}
