// Stand-in for the WeChat SDK: a request from WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * The body is empty here, whereas the SDK's BaseReq is abstract, with transaction and openId
 * fields.
 */
public class BaseReq {
}
