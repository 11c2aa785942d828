/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Full-screen and reward video ad. Shown over the activity's content: onAdShow, then after
 * {@link #VIDEO_MS} onVideoComplete (a reward ad then grants its reward: onRewardVerify,
 * onRewardArrived) and onAdClose. A tap calls onAdVideoBarClick; "skip" before the end calls
 * onSkippedVideo and onAdClose, with no reward.
 */
final class VideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {

    static final long VIDEO_MS = 5000;
    private static final long VALID_MS = 60L * 60L * 1000L;
    private static final int REWARD_AMOUNT = 1;
    private static final String REWARD_NAME = "reward";

    private final AdSlot slot;
    private final boolean reward;
    private final int serial = StandIn.nextSerial();
    private final long loadedAt = System.currentTimeMillis();
    private FullScreenVideoAdInteractionListener fullScreenListener;
    private RewardAdInteractionListener rewardListener;
    private TTAppDownloadListener downloadListener;
    private FrameLayout overlay;
    private boolean shown;
    private boolean playing;
    private final Runnable videoEnd = this::onVideoEnd;

    VideoAd(AdSlot slot, boolean reward) {
        this.slot = slot;
        this.reward = reward;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return StandIn.extraInfo(slot, serial);
    }

    @Override
    public long getExpirationTimestamp() {
        // The ad always expires one hour after it was loaded; in the real SDK the expiry time
        // comes with the ad that was loaded.
        return loadedAt + VALID_MS;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // The scene and scene name are ignored here, so shows are not tagged with them as the real
        // SDK does.
        show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    private void show(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            if (reward && rewardListener != null) {
                rewardListener.onVideoError();
            }
            return;
        }
        shown = true;
        playing = true;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setOnClickListener(v -> onBarClick());
        TextView skip = new TextView(activity);
        skip.setText("skip");
        skip.setTextColor(Color.WHITE);
        skip.setOnClickListener(v -> onSkip());
        overlay.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> {
            if (reward) {
                if (rewardListener != null) {
                    rewardListener.onAdShow();
                }
            } else if (fullScreenListener != null) {
                fullScreenListener.onAdShow();
            }
        });
        StandIn.postDelayed(videoEnd, VIDEO_MS);
    }

    private void onBarClick() {
        if (reward) {
            if (rewardListener != null) {
                rewardListener.onAdVideoBarClick();
            }
        } else if (fullScreenListener != null) {
            fullScreenListener.onAdVideoBarClick();
        }
    }

    private void onSkip() {
        if (!playing) {
            return;
        }
        playing = false;
        StandIn.cancel(videoEnd);
        if (reward) {
            if (rewardListener != null) {
                rewardListener.onSkippedVideo();
            }
        } else if (fullScreenListener != null) {
            fullScreenListener.onSkippedVideo();
        }
        close();
    }

    private void onVideoEnd() {
        if (!playing) {
            return;
        }
        playing = false;
        if (reward) {
            if (rewardListener != null) {
                rewardListener.onVideoComplete();
                // The reward here is always verified, with a fixed amount of 1 and the name
                // "reward", whatever the slot asked for; the real SDK reports the reward set for
                // the ad slot and can report a failed verification.
                rewardListener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                Bundle extra = new Bundle();
                extra.putInt("reward_amount", REWARD_AMOUNT);
                extra.putString("reward_name", REWARD_NAME);
                rewardListener.onRewardArrived(true, 0, extra);
            }
        } else if (fullScreenListener != null) {
            fullScreenListener.onVideoComplete();
        }
        close();
    }

    private void close() {
        if (overlay != null) {
            StandIn.detach(overlay);
            overlay = null;
        }
        if (reward) {
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
        } else if (fullScreenListener != null) {
            fullScreenListener.onAdClose();
        }
    }
}
