/*
 * Exposes a JavaScript method that uploads a local file to Qiniu storage under a given key with a
 * given token, reporting back through the same module context. Missing input yields a failure
 * result and no upload. Otherwise the upload manager calls the progress handler and the completion
 * handler. Each handler builds a JSON result with a status flag and an oper field that tell
 * progress, completion and failure apart.
 */
package com.dorrobex.qiniuUpload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUpload extends UZModule {

    public QiniuUpload(UZWebView webView) {
        super(webView);
    }

    @UzJavascriptMethod
    public void jsmethod_upload(final UZModuleContext moduleContext) {

        String filePath = moduleContext.optString("file");
        String key = moduleContext.optString("key");
        String token = moduleContext.optString("token");

        // Null and empty strings are both rejected; for example, a file and key with token ""
        // return status false with the validation message and start no upload.
        if (filePath == null || "".equals(filePath) || key == null || "".equals(key) || token == null || "".equals(token)) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("status", false);
                ret.put("msg", "合规校验失败，文件、key、token不能为空");
                // Even failures go through success, so callers tell outcomes apart by the status
                // field.
                moduleContext.success(ret, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {


            // A new UploadManager is made for each call, so separate calls share no upload state.
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(filePath, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                try {
                                    JSONObject ret = new JSONObject();
                                    ret.put("status", true);
                                    ret.put("oper", "complete");
                                    // Echoes the key given to the handler, not the one read from
                                    // the module context.
                                    ret.put("key", key);
                                    moduleContext.success(ret, false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    JSONObject ret = new JSONObject();
                                    ret.put("status", false);
                                    // Failure is reported with status false and oper "update",
                                    // with the ResponseInfo text as msg, so callers must check
                                    // status rather than oper alone.
                                    ret.put("oper", "update");
                                    ret.put("msg", info.toString());
                                    moduleContext.success(ret, false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new UploadOptions(null, null, false,
                            new UpProgressHandler() {
                                // Only the progress handler is set among the upload options; the
                                // other options are null or false. Percent is passed through
                                // unchanged with the key, so the same context may receive several
                                // progress results.
                                @Override
                                public void progress(String key, double percent) {
                                    try {
                                        JSONObject ret = new JSONObject();
                                        ret.put("status", true);
                                        ret.put("oper", "progress");
                                        ret.put("key", key);
                                        ret.put("percent", percent);
                                        moduleContext.success(ret, false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, null));


        }


    }
}
