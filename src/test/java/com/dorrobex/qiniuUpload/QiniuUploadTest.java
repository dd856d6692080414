/*
 * Runs the module's upload against the local QiniuStorage servers through UploadExample.upload,
 * then checks the callback messages as text and the bytes stored under the key in
 * QiniuStorage.FOLDER.
 */
package com.dorrobex.qiniuUpload;

import static com.dorrobex.qiniuUpload.UploadExample.upload;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import storage.QiniuStorage;

@RunWith(RobolectricTestRunner.class)
public class QiniuUploadTest {
	static final String TOKEN = "ak:sign:eyJzY29wZSI6ImIiLCJkZWFkbGluZSI6MjAwMDAwMDAwMH0=";

	static String file(byte[] bytes) throws Exception {
		return Files.write(File.createTempFile("upload", null).toPath(), bytes).toString();
	}

	@Test
	public void uploadsWithProgressThenCompletes() throws Exception {
		byte[] bytes = new byte[99999];
		new Random().nextBytes(bytes);
		String messages = upload(file(bytes), "t/up", TOKEN).toString();
		// The regex wants one or more progress messages, then exactly one complete message;
		// Android's org.json writes the key's slash as \/.
		assertTrue(messages, messages.matches("\\[(\\{\"status\":true,\"oper\":\"progress\"[^}]*}, )+"
				+ "\\{\"status\":true,\"oper\":\"complete\",\"key\":\"t\\\\/up\"}]"));
		assertArrayEquals(bytes, Files.readAllBytes(new File(QiniuStorage.FOLDER, "t/up").toPath()));
	}

	@Test
	public void emptyKeyOrUnreadableTokenFails() throws Exception {
		// Equal listings before and after show that the empty key stored nothing; if FOLDER does
		// not exist, both listings are null and still compare equal.
		String[] stored = QiniuStorage.FOLDER.list();
		assertTrue(upload(file(new byte[9]), "", TOKEN).toString().matches("\\[\\{\"status\":false,\"msg\":[^,]*}]"));
		assertArrayEquals(stored, QiniuStorage.FOLDER.list());
		assertTrue(upload(file(new byte[9]), "k", "bad").toString().startsWith("[{\"status\":false,\"oper\":\"update\""));
	}
}
