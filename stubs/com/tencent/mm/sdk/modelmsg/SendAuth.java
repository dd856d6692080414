// Stand-in for the WeChat SDK: the sign-in answer.
package com.tencent.mm.sdk.modelmsg;

public class SendAuth {
	public static class Resp extends com.tencent.mm.sdk.modelbase.BaseResp {
		/**
		 * This Resp has only code; the SDK's Resp also has state, and the SDK's SendAuth has a
		 * Req.
		 */
		public String code;

		public int getType() {
			return 1;
		}
	}
}
