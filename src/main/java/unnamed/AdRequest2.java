/*
 * Turns ad position configuration callbacks into a single ad code for an AdListenerAdapter,
 * delivering every result on the main thread through ThreadUtils2.runOnMain. A config callback
 * with at least one item yields the first item's ad id. A missing or empty config, or a failure
 * callback, goes through dispatchResult, which still reports success when a code was stored
 * earlier with setAdCode. Call setRequestTag before callbacks arrive, because requestTag is the
 * log tag. AdListenerAdapter is the consumer side: its config hook is final and empty, so
 * subclasses learn results only through onAdIdReady and onFailure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdRequest2 implements AdListener4 {

    /**
     * Prepended to each log message here and passed to the error report in onFailure.
     */
    private final String logPrefix;
    /**
     * May be null; then no result is posted to the main thread at all.
     */
    private final AdListenerAdapter listener;
    /**
     * Null until setRequestTag runs, and used unchanged as the AppLog tag.
     */
    private String requestTag;
    /**
     * Fallback code set from outside. onPositionConfig never writes it, so a success there does
     * not change what a later dispatchResult reports.
     */
    private String adCode;

    public AdRequest2(String logPrefix, AdListenerAdapter listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * These static accessors let the anonymous Runnables read the fields through AdRequest2.this;
     * they add no logic of their own.
     */
    public static AdListenerAdapter getListener(AdRequest2 adRequest) {
        long startTime = System.currentTimeMillis();
        AdListenerAdapter listener = adRequest.listener;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return listener;
    }

    public static String getAdCode(AdRequest2 adRequest) {
        long startTime = System.currentTimeMillis();
        String adCode = adRequest.adCode;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return adCode;
    }

    public void setAdCode(String adCode) {
        long startTime = System.currentTimeMillis();
        this.adCode = adCode;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The outcome is chosen when the task runs on the main thread, not when this is called. A null
     * or empty adCode gives onFailure with the given code and text; otherwise onAdIdReady gets the
     * stored code. So a failure after setAdCode("x") reaches the listener as onAdIdReady("x").
     */
    private void dispatchResult(final int errCode, final String desc) {
        long startTime = System.currentTimeMillis();
        // Checked before posting, so no task is queued when there is no listener.
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049284L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(getAdCode(AdRequest2.this))) {
                    getListener(AdRequest2.this).onFailure(errCode, desc);
                } else {
                    getListener(AdRequest2.this).onAdIdReady(getAdCode(AdRequest2.this));
                }
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1708241049284L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean configModel) {
        long startTime = System.currentTimeMillis();
        // A null config, a null item list and an empty list are all treated as a failure with code
        // -1.
        if (configModel == null
            || configModel.getAdConfig() == null
            || configModel.getAdConfig().isEmpty()) {
            AppLog.error(requestTag, logPrefix + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            dispatchResult(-1, StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049284L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }

        AppLog.debugChunked(requestTag, logPrefix + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        // Only the first item is used; any further items are ignored.
        PositionConfigBean.PositionConfigItem config = configModel.getAdConfig().get(0);

        // Captured in a final local for the posted Runnable and never copied into the adCode
        // field. It is delivered as is, without the emptiness check that dispatchResult applies.
        final String adCode = config.getAdId();

        if (listener != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    getListener(AdRequest2.this).onAdIdReady(adCode);
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1708241049284L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void onFailure(int errCode, String error) {
        long startTime = System.currentTimeMillis();
        AppLog.error(requestTag, logPrefix + error);
        // Sent for every failure callback, even when dispatchResult then turns the failure into
        // onAdIdReady because a code was stored.
        AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).reportAdError(3, logPrefix, "", "", error);
        dispatchResult(errCode, error);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setRequestTag(String requestTag) {
        long startTime = System.currentTimeMillis();
        this.requestTag = requestTag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1708241049284L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Consumer callbacks: onAdIdReady must be implemented, while onFailure defaults to doing
     * nothing.
     */
    public abstract static class AdListenerAdapter implements AdListener4 {
        public abstract void onAdIdReady(String adCode);

        /**
         * Final and empty, so a subclass cannot act on the raw config; AdRequest2 reads the config
         * and calls onAdIdReady instead.
         */
        @Override
        @Deprecated
        public final void onPositionConfig(PositionConfigBean configModel) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049284L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }

        /**
         * Empty default; override it to receive the error code, which is -1 for a missing config.
         */
        @Override
        public void onFailure(int errCode, String error) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1708241049284L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
        }
    }
}
