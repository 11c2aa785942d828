/*
 * onCreate hands the implementer the DWebView and the inject container; onDestroy passes only the
 * view.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/** An object a web page calls through the JS bridge, told when it is put on a web view and when that goes. */
public interface WebInterface {
    void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer);

    void onDestroy(DWebView dWebView);
}
