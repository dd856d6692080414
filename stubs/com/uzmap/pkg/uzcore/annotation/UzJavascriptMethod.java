// Stand-in for the app engine's mark of a script-callable method.
package com.uzmap.pkg.uzcore.annotation;

public @interface UzJavascriptMethod {
}
