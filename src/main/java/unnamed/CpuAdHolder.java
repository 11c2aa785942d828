/*
 * Wraps a Baidu CpuAdView content feed in a FrameLayout that a host embeds through createView.
 * createView builds the container first, then loadAd creates the ad view from the config's source
 * id, channel id and request parameters, starts the request and adds the view to the container.
 * The anonymous status listener built in loadAd reacts to SDK callbacks: it updates the optional
 * loading view, sends events through EventReporter9 and forwards each callback to the AdListener6
 * that the config returns. pause, resume, destroy, requestData2 and the back-key handler pass
 * through to the ad view only after createView has made it.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.io.PrintStream;
import java.util.Map;

/**
 * Implements LoadingAware so a host can attach a LoadingView through setLoading, either before or
 * after the ad is loaded.
 */
public final class CpuAdHolder implements LoadingAware {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until createView runs; loadAd adds the ad view only when this is non-null.
     */
    private FrameLayout container;

    /**
     * Stays null until loadAd runs, so every pass-through method checks it and does nothing before
     * createView.
     */
    private CpuAdView adView;
    /**
     * Fixed at construction; it supplies the request arguments, the callback listener and the
     * content attached to every reported event.
     */
    private final AdConfig3 config;
    /**
     * The listener reads this field on each callback rather than capturing it, so a loading view
     * attached after loading starts still gets state changes.
     */
    private LoadingView loadingView;
    /**
     * Set to true by loadAd and cleared by the first content impression, so the one-off
     * first-impression event is sent only once per load.
     */
    private boolean requested;

    /**
     * This static accessor and the ones below let the listener in loadAd read or change this
     * holder's private fields; holder must be non-null.
     */
    public static AdConfig3 getConfig(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        AdConfig3 result = holder.config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value that was just stored, not the previous one.
     */
    public static boolean setRequested(CpuAdHolder holder, boolean value) {
        long startTime = System.currentTimeMillis();
        holder.requested = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean isRequested(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        boolean value = holder.requested;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static LoadingView getLoadingView(CpuAdHolder holder) {
        long startTime = System.currentTimeMillis();
        LoadingView result = holder.loadingView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The config is stored as given and later used without a null check, so a null config fails
     * when createView first reads it.
     */
    public CpuAdHolder(AdConfig3 config) {
        this.config = config;
    }

    /**
     * Has an effect only after createView has built the ad view; otherwise it is a no-op.
     */
    public void pause() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CpuAdView getAdView() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Asks the existing ad view for data again but leaves requested unchanged, so no second
     * first-impression event is sent.
     */
    public void requestData2() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no ad view exists; otherwise it returns whatever the SDK view reports for
     * this key event.
     */
    public boolean onKeyBackDown(int keyCode, KeyEvent keyEvent) {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        boolean handled = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, keyEvent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    /**
     * Passes onDestroy to the view, but the adView field keeps its reference afterwards.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call makes a new container and a new ad view, replacing the references held from any
     * earlier call.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        // The container must exist before loadAd runs, because loadAd adds the ad view only to a
        // non-null container.
        this.container = new FrameLayout(context);
        loadAd(context);
        FrameLayout frameLayout = this.container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    private void loadAd(Context context) {
        long startTime = System.currentTimeMillis();
        // Set before the view is created and the request starts, so the first content impression
        // callback sees it as true.
        this.requested = true;
        CpuAdView.CpuAdViewInternalStatusListener statusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String str) {
                long startTime = System.currentTimeMillis();
                // On failure, the loading view is put into its error state with argument 0, and
                // then the error text goes to the listener.
                LogUtil2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                if (CpuAdHolder.getLoadingView(CpuAdHolder.this) != null) {
                    CpuAdHolder.getLoadingView(CpuAdHolder.this).changeError(0);
                }
                // The listener is fetched from the config on every callback and may be null, so
                // each forward is guarded.
                AdListener6 listener = CpuAdHolder.getConfig(CpuAdHolder.this).getUserProfile();
                if (listener != null) {
                    listener.loadDataError(str);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String str) {
                long startTime = System.currentTimeMillis();
                if (CpuAdHolder.getLoadingView(CpuAdHolder.this) != null) {
                    // Uses the same loading-state change that onContentImpression makes.
                    CpuAdHolder.getLoadingView(CpuAdHolder.this).changeLoading(4);
                }
                LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                AdListener6 listener = CpuAdHolder.getConfig(CpuAdHolder.this).getUserProfile();
                if (listener != null) {
                    listener.onAdImpression(str);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Hands the config's inner config to ActivityTimingCallbacks before the click is
                // forwarded to the listener.
                ActivityTimingCallbacks.setConfig(CpuAdHolder.getConfig(CpuAdHolder.this).getConfig());
                AdListener6 listener = CpuAdHolder.getConfig(CpuAdHolder.this).getUserProfile();
                if (listener != null) {
                    listener.onAdClick();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                // No action is taken here or in onLpContentStatus besides the timing check.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.baidu.mobads.sdk.api.CpuAdView.CpuAdViewInternalStatusListener
            public void onLpContentStatus(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String str) {
                long startTime = System.currentTimeMillis();
                if (CpuAdHolder.getLoadingView(CpuAdHolder.this) != null) {
                    CpuAdHolder.getLoadingView(CpuAdHolder.this).changeLoading(4);
                }
                LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The impression string carries a count; it stays 1 when it is not a number.
                int count = 1;
                try {
                    // For example, "3" gives count 3, "abc" keeps count 1, and "0" or a negative
                    // number leaves the loop below with nothing to send.
                    count = Integer.parseInt(str);
                } catch (Exception e) {
                }
                // The first impression after loadAd sends one extra event and clears the flag, so
                // a first callback with "2" produces three reports in total.
                if (CpuAdHolder.isRequested(CpuAdHolder.this)) {
                    EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(CpuAdHolder.getConfig(CpuAdHolder.this).getConfig()).report();
                    CpuAdHolder.setRequested(CpuAdHolder.this, false);
                }
                // Sends one event per counted impression, each carrying the config's inner config
                // as content.
                for (int i = 0; i < count; i++) {
                    EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(CpuAdHolder.getConfig(CpuAdHolder.this).getConfig()).report();
                }
                // The listener receives the original string, not the parsed count.
                AdListener6 listener = CpuAdHolder.getConfig(CpuAdHolder.this).getUserProfile();
                if (listener != null) {
                    listener.onContentImpression(str);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long startTime = System.currentTimeMillis();
                LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each content click sends exactly one event, then sets the timing config, then
                // notifies the listener, in that order.
                EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(CpuAdHolder.getConfig(CpuAdHolder.this).getConfig()).report();
                ActivityTimingCallbacks.setConfig(CpuAdHolder.getConfig(CpuAdHolder.this).getConfig());
                AdListener6 listener = CpuAdHolder.getConfig(CpuAdHolder.this).getUserProfile();
                if (listener != null) {
                    listener.onContentClick();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241054491L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The status listener is passed in at construction, so callbacks can arrive any time after
        // requestData.
        CpuAdView cpuAdView = new CpuAdView(context, this.config.getSourceId(), this.config.parseChannelId(), this.config.buildWebAdRequestParam(), statusListener);
        this.adView = cpuAdView;
        // The request starts before the view is added to the container.
        cpuAdView.requestData();
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            // The view is attached only when createView supplied a container.
            frameLayout.addView(this.adView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingView loadingView) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier loading view; passing null stops the loading-state updates from
        // later callbacks.
        this.loadingView = loadingView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241054491L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
