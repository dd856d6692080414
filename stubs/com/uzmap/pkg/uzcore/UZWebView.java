// Stand-in for the app engine's web view.
package com.uzmap.pkg.uzcore;

public class UZWebView {
}
