/*
 * Receives WeChat SDK callbacks in an activity and forwards each response to this app as a
 * broadcast before closing. The IWXAPI built in onCreate is reused by onNewIntent. onResp packs
 * the error code, type, error string and, for type 1, the auth code.
 */
package com.dorrobex.pkg.isart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

/**接收微信返回信息的回调页面,结果以广播形式转发**/
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXEntryActivity";
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with the app id from Util.getAppId; handleIntent then hands the launching intent
		// to onReq or onResp on this activity.
		api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()), false);
		
		api.handleIntent(getIntent(), this);
		
		Log.v(TAG, "onCreate");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
		
		Log.v(TAG, "onNewIntent");
	}


	@Override
	public void onReq(BaseReq req) {
		Log.v(TAG, "onReq");
	}

	//微信发送消息请求回调结果
	@Override
	public void onResp(final BaseResp resp) {
		//resp是从微信SDK传过来的返回信息
		Intent intent = new Intent();
		        intent.putExtra("errCode",resp.errCode);
				intent.putExtra("type",resp.getType());
				intent.putExtra ("msg",resp.errStr);
				//授权回调(类型1)，返回code
        if(resp.getType()==1){         
				// Only type 1 responses are cast to SendAuth.Resp, so other types carry no code
				// extra.
				intent.putExtra("code",((SendAuth.Resp) resp).code);
			}
			 intent.setAction(getPackageName()+".weixinshare");
			 // Limiting the broadcast to this package keeps the auth code away from receivers in
			 // other apps.
			 intent.setPackage(getPackageName());
			sendBroadcast(intent);
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// 发送成功
				Log.v(TAG, "发送成功");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// 发送取消
				Log.v(TAG, "发送取消");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				// 发送被拒绝
				Log.v(TAG, "发送被拒绝");
				break;
			default:
				// 发送返回
				Log.v(TAG, "发送返回");
				break;
		}
		// Closes the activity after every response, whatever its error code.
		finish();
	}

}
