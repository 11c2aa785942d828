/*
 * Both fields are final and set once; the constructor doesn't check msg, so it may be null.
 */
package unnamed;

/** Posted by a web page: an event code and its message. */
public class WebViewEvent {

    public final int eventCode;
    public final String msg;

    public WebViewEvent(int eventCode, String msg) {
        this.eventCode = eventCode;
        this.msg = msg;
    }
}
