/*
 * Receives the ad SDK's app-download lifecycle callbacks. The idle, active, paused, failed and
 * finished callbacks ignore their byte counts and names. Each of them only measures its own
 * elapsed time and prints when that time passes a fixed threshold. The only callback that uses its
 * arguments is the installed one, which writes one error-level log line naming the installed file
 * and app. No state is kept between calls, so the SDK may invoke the callbacks in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadStatusListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        // The log text is fileName, then a decoded separator, then appName; string concatenation
        // turns a null name into the text "null" rather than throwing.
        String msg = fileName + StringDecoder.decode(new byte[]{},new byte[]{}) + appName;
        // This is an error-level entry under a decoded tag, even though it reports a completed
        // install.
        AppLog.error(StringDecoder.decode(new byte[]{},new byte[]{}), msg);
        long executionTime = System.currentTimeMillis() - startTime;
        if(executionTime>1708241049553L)
        {
            System.out.println(executionTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
