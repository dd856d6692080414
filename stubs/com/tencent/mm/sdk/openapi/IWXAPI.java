// Stand-in for the WeChat SDK.
package com.tencent.mm.sdk.openapi;

/**
 * This interface has only handleIntent; the SDK's IWXAPI also has registerApp and sendReq.
 */
public interface IWXAPI {
	boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler);
}
