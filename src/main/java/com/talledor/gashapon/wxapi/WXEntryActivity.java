/*
 * Receives intents and hands each one, with itself as handler, to the object from e.a. Responses
 * are reported to WeChatHelper.invokeCallback before the activity finishes, while requests are
 * ignored.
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

public class WXEntryActivity extends Activity implements c {

	/**
	 * Static, so onNewIntent reuses the object set by the most recent onCreate.
	 */
	private static b api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = e.a(this, "YOUR_WX_APP_ID", false);
		api.a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent instead of the launch
		// one.
		setIntent(intent);

		api.a(intent, this);
	}

	@Override
	public void a(a req) {
		// Both branches are empty, so requests neither call back nor finish the activity.
		switch (req.a()) {
		case 0:

			break;

		default:

			break;
		}
	}

	/**
	 * A value of 0 in resp.a forwards the auth code (or "") to WeChatHelper; any other value is
	 * forwarded with "". The activity finishes after every response.
	 */
	@Override
	public void a(com.c.a.a.b.b resp) {
		switch (resp.a) {
		case 0:
			if (resp instanceof com.c.a.a.d.c.b) {
				Log.v("WXEntryActivity", "authCode received");
				WeChatHelper.getInstance();
				WeChatHelper.invokeCallback(resp.a, ((com.c.a.a.d.c.b) resp).e);
			}else
			{
				WeChatHelper.getInstance();
				WeChatHelper.invokeCallback(resp.a, "");
			}

			break;
		// -2 and -4 fall into default and, like any other nonzero code, are forwarded with an
		// empty string.
		case -2:
		case -4:
		default:
			WeChatHelper.invokeCallback(resp.a, "");
			break;
		}
		finish();
	}
}
