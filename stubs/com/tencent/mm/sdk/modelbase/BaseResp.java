// Stand-in for the WeChat SDK: WeChat's answer.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		/**
		 * The SDK also defines ERR_COMM, ERR_SENT_FAILED and ERR_UNSUPPORT, which this stub lacks.
		 */
		int ERR_OK = 0, ERR_USER_CANCEL = -2, ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String errStr;

	public abstract int getType();
}
