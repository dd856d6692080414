// Stand-in for the app engine's module base.
package com.uzmap.pkg.uzcore.uzmodule;

public class UZModule {
	public UZModule(com.uzmap.pkg.uzcore.UZWebView webView) {
	}
}
