// Stand-in for the WeChat SDK: WeChat's answer lies in the intent's extras under these keys,
// and is handled for the app id that the API was made with.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import com.tencent.mm.sdk.modelbase.*;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static final String APP_ID = "wx_app_id", REQUEST = "wx_req", TYPE = "wx_type", ERR_CODE = "wx_err_code",
			ERR_STR = "wx_err_str", CODE = "wx_code";

	/**
	 * The context and checkSignature arguments go unused here, whereas with checkSignature true
	 * the SDK checks the sending app's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return (intent, handler) -> {
			if (appId == null || !appId.equals(intent.getStringExtra(APP_ID))) {
				return false;
			}
			if (intent.hasExtra(REQUEST)) {
				handler.onReq(new BaseReq());
				return true;
			}
			int type = intent.getIntExtra(TYPE, 0);
			SendAuth.Resp auth = new SendAuth.Resp();
			BaseResp resp = type == 1 ? auth : new BaseResp() {
				public int getType() {
					return type;
				}
			};
			auth.code = intent.getStringExtra(CODE);
			resp.errCode = intent.getIntExtra(ERR_CODE, 0);
			resp.errStr = intent.getStringExtra(ERR_STR);
			handler.onResp(resp);
			return true;
		};
	}
}
