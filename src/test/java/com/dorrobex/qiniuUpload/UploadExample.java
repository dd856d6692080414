// The app engine's part of the upload job:
// mvn test -Dtest=UploadExample -Dfile=... -Dkey=... -Dtoken=...
package com.dorrobex.qiniuUpload;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.QiniuStorage;

@RunWith(RobolectricTestRunner.class)
public class UploadExample {

	// upload({file, key, token}) from script
	static List<JSONObject> upload(String file, String key, String token) throws Exception {
		QiniuStorage.start();
		// The stub context keeps each callback message in its messages list, which is read below
		// while the upload goes on.
		UZModuleContext context = new UZModuleContext(new JSONObject().put("file", file).put("key", key).put("token", token));
		new QiniuUpload(new UZWebView()).jsmethod_upload(context);
		List<JSONObject> messages = context.messages;
		// Waits with no time limit until a message exists and the last one lacks percent, as the
		// final complete and failure messages that the tests expect do.
		while (messages.isEmpty() || messages.get(messages.size() - 1).has("percent")) {
			// Robolectric's main looper runs queued work only when idled, and the sleep lets other
			// threads progress between passes.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return messages;
	}

	@Test
	public void run() throws Exception {
		upload(System.getProperty("file"), System.getProperty("key"), System.getProperty("token"));
		System.out.println("stored in " + QiniuStorage.FOLDER);
	}
}
