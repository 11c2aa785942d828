/*
 * Passes each ad lifecycle callback first to an optional current listener and then to each
 * non-null entry of a list, in list order. The list is fixed when the group is built. The current
 * listener can be swapped through setCurrentListener, so one slot can be pointed at a new receiver
 * without rebuilding the group. Most callbacks are forwarded unchanged. onRequestFailed also fires
 * each receiver's onDefaultError, and the group's own onDefaultError becomes an onRequestFailed
 * with a placeholder entry. A null list, a null list entry or a null current listener is skipped.
 */
package unnamed;

import java.util.List;

/**
 * Forwards every ad event to the current listener and to each listener of the list.
 */
public class AdListenerGroup implements AdListener {

    /**
     * Stored as given, with no copy, so later changes to the caller's list affect later
     * dispatches. A null list means that only the current listener is notified.
     */
    private final List<? extends AdListener2> listeners;
    /**
     * Notified before any list entry. It may be null, and then only the list receives events.
     */
    private AdListener2 currentListener;

    public AdListenerGroup(List<? extends AdListener2> listeners) {
        // Starts with no current listener, so events reach only the list until setCurrentListener
        // is called.
        this(null, listeners);
    }

    public AdListenerGroup(AdListener2 listener, List<? extends AdListener2> listeners) {
        currentListener = listener;
        this.listeners = listeners;
    }

    public void setCurrentListener(AdListener2 listener) {
        // Replaces the slot rather than adding a receiver, so the previous current listener stops
        // getting events. Passing null leaves only the list.
        currentListener = listener;
    }

    @Override
    public void onAdLoaded() {
        // The current listener goes first and the list follows in iteration order. The same
        // ordering and null checks recur in each forwarding method below.
        if (currentListener != null) {
            currentListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
    }


    @Override
    public void onAdFailed(String error) {
        // The same error string, including null, is handed to each receiver unchanged.
        if (currentListener != null) {
            currentListener.onAdFailed(error);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (currentListener != null) {
            currentListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (currentListener != null) {
            currentListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        if (currentListener != null) {
            currentListener.onComplete();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
    }

    @Override
    public void onRequestFailed(ConfigEntry entry) {
        // Each receiver gets onRequestFailed with the entry and then its own onDefaultError, so
        // one failure produces two calls per receiver. For example, a current listener plus a list
        // of two yields six calls.
        if (currentListener != null) {
            if (currentListener instanceof AdListener2) {
                currentListener.onRequestFailed(entry);
            }
            currentListener.onDefaultError();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener2) {
                        listener.onRequestFailed(entry);
                    }
                    listener.onDefaultError();
                }
            }
        }
    }

    @Override
    public void onHide() {
        if (currentListener != null) {
            currentListener.onHide();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onHide();
                }
            }
        }
    }

    @Override
    public void onError(ConfigEntry entry) {
        if (currentListener != null && currentListener instanceof AdListener2) {
            currentListener.onError(entry);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener2) {
                    listener.onError(entry);
                }
            }
        }
    }

    @Override
    public void onDefaultError() {
        // Builds a placeholder entry with code -500 and an empty label and routes it through
        // onRequestFailed. Each receiver therefore sees onRequestFailed followed by
        // onDefaultError, not a bare onDefaultError.
        ConfigEntry entry = new ConfigEntry();
        entry.setCode(-500);
        entry.setLabel("");
        onRequestFailed(entry);
    }

    @Override
    public void onPrepare() {
        if (currentListener != null) {
            currentListener.onPrepare();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onPrepare();
                }
            }
        }
    }

    @Override
    public void onShow() {
        if (currentListener != null) {
            currentListener.onShow();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onShow();
                }
            }
        }
    }

    @Override
    public void onResponse(AdInfo adInfo) {
        // The same AdInfo object is handed to each receiver in turn.
        if (currentListener != null && currentListener instanceof AdListener2) {
            currentListener.onResponse(adInfo);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null && listener instanceof AdListener2) {
                    listener.onResponse(adInfo);
                }
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (currentListener != null) {
            currentListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
    }
}
