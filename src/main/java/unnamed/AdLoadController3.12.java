package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController3 {

    private static final int FLAG_FAILED = 4;
    private static final int FLAG_AUTO = 64;
    private static final int FLAG_BANNER = 32;
    private static final int FLAG_EXTENDED = 2048;

    private static final int STATE_READY = 1;

    public String adPosition;
    private LoaderChain adConfig2;
    private String vAdPosId;

    private long requestStartTime;

    private static final int MAX_TEXT_LENGTH = 256;

    private static final int BATCH_SIZE = 16;

    private static final int CHUNK_SIZE = 128;
    @Deprecated
    public static final String DECRYPTED_LABEL = StringCodec.decode(new byte[]{},
            new byte[]{});
    private String adPositionTypeName;
    private Context context;

    public static class AdFailureListener implements AdListener4 {
        private final AdLoadController3 owner;
        private final String positionKey;

        AdFailureListener(AdLoadController3 owner, String positionKey) {
            this.owner = owner;
            this.positionKey = positionKey;
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isDestroyed()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049354L) {
                    System.out.println(elapsed + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onError(errorCode, errorMessage);
            }

            Record state = owner.getSlotState(positionKey);
            long loadStartTime = state.getTimestamp();

            if (errorCode == -2) {
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(owner) + StringCodec.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                AppLog.error(null, StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.error(null, AdLoadController3.getPositionId(owner) + StringCodec.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }

            long elapsed = SystemClock.uptimeMillis() - loadStartTime;
            AppLog.info(null, StringCodec.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(owner) + StringCodec.decode(new byte[]{}, new byte[]{}) + elapsed);

            AdPositionConfig analyticsInfo = new AdPositionConfig();
            analyticsInfo.setThreshold(owner.hashCode());
            analyticsInfo.setModuleId(positionKey);
            analyticsInfo.setPositionId(AdLoadController3.getPositionId(owner));
            analyticsInfo.setExpireTime(loadStartTime);
            if (owner.isPreloaded()) {
                analyticsInfo.setUpdateTime(AdLoadController3.getLastLoadTime(owner));
            } else {
                analyticsInfo.setUpdateTime(SystemClock.uptimeMillis());
            }
            if (owner.hasFlag4()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPreloaded()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isStarted()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            } else {
                analyticsInfo.setHint(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            analyticsInfo.setDepth(errorCode);
            analyticsInfo.setPath2(errorMessage);
            analyticsInfo.setRequestId(owner.getRequestId());
            if (AdLoadController3.getLoadCallback(owner) != null) {
                analyticsInfo.setPayload(AdLoadController3.getLoadCallback(owner).getExtras());
            }

            EventReporter4.reportFull(analyticsInfo);

            AnalyticsReporter2.getInstance(AdLoadController3.getContext(owner))
                    .reportAdError(3, AdLoadController3.getPositionId(owner), "", "", errorMessage);

            ThreadUtils2.runOnMain(() -> {
                owner.handleFailure(errorMessage);
            });

            // Prints a notice when handling took longer than the threshold
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1708241049354L) {
                System.out.println(elapsed2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
        }

    }
}
