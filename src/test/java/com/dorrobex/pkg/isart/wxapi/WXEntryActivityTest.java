/*
 * Checks under Robolectric that WXEntryActivity relays a WeChat answer as one broadcast: answer()
 * puts the answer in intent extras under the stub WXAPIFactory keys, and relayed() checks the
 * first broadcast's action and package, then returns its extras as text for exact comparison.
 */
package com.dorrobex.pkg.isart.wxapi;

import static com.tencent.mm.sdk.openapi.WXAPIFactory.*;
import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	static Intent answer(int type, int errCode) {
		return new Intent().putExtra(APP_ID, "wx0123456789abcdef").putExtra(TYPE, type).putExtra(ERR_CODE, errCode)
				.putExtra(ERR_STR, "m");
	}

	static String relayed() {
		Intent sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.dorrobex.pkg.isart.weixinshare com.dorrobex.pkg.isart", sent.getAction() + " " + sent.getPackage());
		return sent.getExtras().toString();
	}

	@Test
	public void relaysSignInAnswer() {
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer(1, 0).putExtra(CODE, "c0de")).create().get()
				.isFinishing());
		assertEquals("Bundle[{errCode=0, msg=m, code=c0de, type=1}]", relayed());
	}

	@Test
	public void relaysShareAnswerFromNewIntentWithoutCode() {
		// The creating intent has no app id, so the stub ignores it; the answer arrives only
		// through newIntent, and because there is no CODE extra, the relayed extras have no code
		// key.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().newIntent(answer(2, -2));
		assertEquals("Bundle[{errCode=-2, msg=m, type=2}]", relayed());
	}
}
