// Stand-in for the app engine's call from script: its arguments, and a callback that prints and
// keeps each message.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.*;
import org.json.JSONObject;

public class UZModuleContext {
	public final List<JSONObject> messages = new ArrayList<>();
	private final JSONObject arguments;

	public UZModuleContext(JSONObject arguments) {
		this.arguments = arguments;
	}

	public String optString(String name) {
		return arguments.optString(name);
	}

	/**
	 * The delete flag is ignored here, whereas the engine frees the script callback after a true
	 * one.
	 */
	public void success(JSONObject message, boolean delete) {
		System.out.println(message);
		messages.add(message);
	}
}
