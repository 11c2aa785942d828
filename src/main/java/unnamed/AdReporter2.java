/*
 * Declares three reporting callbacks over message, event and error strings, plus a logTag constant
 * that is implicitly static and final.
 */
package unnamed;

public interface AdReporter2 {
    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reportEvent(String dotEvent, String dotId, String msg, int errorCode, String errorStr);

    void reportError(String errorStr, String msg, String eventName);

    int evaluate(String msg, String errorStr, String eventName, boolean isSuccess, boolean hasData);
}
