/*
 * Decides once whether a status upload should run and then waits for a delay value that sync and
 * setDelay can supply in either order. If sync finds no value yet, it starts a five-second timer,
 * and a setDelay arriving during that window proceeds at once. A real value loads an ad through
 * the ad service, and in debug mode an edited eCPM is used instead. The loaded ad's id, eCPM,
 * source and type are posted to the server. Every outcome ends in notifyResult or refreshState,
 * which post a sticky event and inform the status service.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class StatusSyncManager {
    /**
     * Delay value meaning no request should be made. Zero is reserved for a delay that has not
     * been received yet.
     */
    public static final long NO_TIME = -1L;
    private static volatile StatusSyncManager instance;
    /**
     * Holds the value given to setDelay while no timer is waiting. sync later reads it, and the
     * value becomes the ad request's position string.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0L);
    public AdController pendingRequest;
    private Disposable timerDisposable;
    /**
     * Caches shouldSync's decision. It is null until the first call, and after that the settings
     * and the user flag are not read again.
     */
    private Boolean enabled;
    private AtomicBoolean timerActive = new AtomicBoolean(false);

    private StatusSyncManager() {
    }

    /**
     * Double-checked locking, which relies on the volatile instance field so other threads see a
     * fully built object.
     */
    public static StatusSyncManager getInstance() {
        if (instance == null) {
            synchronized (StatusSyncManager.class) {
                if (instance == null) {
                    instance = new StatusSyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * Checks run in a fixed order. Sync not allowed beats forced, and forced beats a user flag or
     * a block. For example, allowed and forced with a user flag set still gives true.
     */
    public boolean shouldSync() {
        if (enabled == null) {
            if (!AppSettings.getInstance().isSyncAllowed()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                enabled = false;
                return false;
            }
            if (AppSettings.getInstance().isSyncForced()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                enabled = true;
                return true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getUserFlag())
                    || AppSettings.getInstance().isSyncBlocked()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                enabled = false;
                return false;
            } else {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * While sync's timer waits, an incoming value is acted on at once and is not stored in
     * pendingDelay. Otherwise it is kept for the next sync.
     */
    public void setDelay(long delay) {
        if (timerActive.get()) {
            timerActive.set(false);
            cancelTimer();
            if (delay != NO_TIME) {
                startRequest(delay);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * pendingDelay selects one of three outcomes. Zero waits for setDelay, NO_TIME reports
     * failure, and any other value starts the request with that value.
     */
    public void sync() {
        if (shouldSync()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            // 0 means no value has arrived yet, so wait for setDelay before giving up
            long delay = pendingDelay.get();
            if (delay == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The flag is set before the timer starts so that a setDelay arriving during the
                // wait cancels the timer and proceeds.
                timerActive.set(true);
                startDelayTimer();
            } else if (delay == NO_TIME) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                timerActive.set(false);
                notifyResult(false, false);
            } else {
                timerActive.set(false);
                startRequest(delay);
            }
        } else {
            timerActive.set(false);
            notifyResult(false, false);
        }
    }

    private void startDelayTimer() {
        // A single 5000 ms timer on the io scheduler. If it fires before setDelay arrives,
        // onDelayElapsed ends the wait.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onDelayElapsed);
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the flag makes a later setDelay only store its value. The wait ends with a
        // reset instead of a result.
        timerActive.set(false);
        refreshState();
    }

    private void startRequest(long l) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // In debug mode with a usable edited eCPM, that upload replaces the ad load entirely.
        if (tryUploadFromInfo()) return;
        // Any earlier controller is destroyed before a new one takes the field.
        cancelPendingRequest();
        AdRequestBuilder parameter = new AdRequestBuilder();
        parameter.setContext(AppHelper.getApplication());
        parameter.setPosition(String.valueOf(l));
        pendingRequest = ComponentManager.Companion.getInstance()
                .getAdService()
                .createAdController(parameter);
        pendingRequest.setAdListener(new AdListener5() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The field is read at callback time, so it may already have been cleared or
                // replaced by a later startRequest.
                AdController request = pendingRequest;
                if (request == null) {
                    notifyResult(true, false);
                    return;
                }
                AdInfo3 adInfo = request.getAdInfo();
                if (adInfo == null) {
                    notifyResult(true, false);
                    return;
                }
                uploadRecord(adInfo);
            }

            @Override
            public void onAdFailed(String str) {
                super.onAdFailed(str);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });
        pendingRequest.load();
    }

    /**
     * Any exception while building or sending the JSON is reported as an attempted but
     * unsuccessful upload.
     */
    private void uploadRecord(AdInfo3 ad) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEcpm());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdSource());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAdType());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString();
            ApiClient5.getInstance().postRequestWithTimeout(json,
                    response -> onUploadSuccess(ad, response),
                    error -> onUploadError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void onUploadSuccess(AdInfo3 ad, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Success stores the uploaded flag and the eCPM as text. For example, 12.5 is stored as
        // "12.5".
        AppSettings.getInstance().setStatusUploaded(true);
        AppSettings.getInstance().setUploadedValue(String.valueOf(ad.getEcpm()));
        notifyResult(true, true);
    }

    private void onUploadError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * Only disposes the timer and leaves timerActive alone, so callers must clear that flag
     * themselves.
     */
    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * uploaded tells whether a request was attempted, and success tells whether the server
     * accepted the upload. Only success reaches the event.
     */
    private void notifyResult(boolean uploaded, boolean success) {
        postStatusEvent(success);
        ComponentManager.Companion.getInstance().getStatusService().onStatusResult(uploaded, success);
    }

    /**
     * Returns true only when an upload was started. An unparseable value such as "abc" returns
     * false so the normal ad load continues.
     */
    private boolean tryUploadFromInfo() {
        if (!DebugFlags.isDebugMode()) {
            return false;
        }
        String userMoney = InformationEdit.getEditedEcpm();
        if (!TextUtils.isEmpty(userMoney) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(userMoney)) {
            AdInfo3 adInfo = new AdInfo3();
            adInfo.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setAdType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            double value = 0;
            try {
                value = Double.parseDouble(userMoney);
            } catch (NumberFormatException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            adInfo.setEcpm(value);
            uploadRecord(adInfo);
            return true;
        }
        return false;
    }

    private void refreshState() {
        postStatusEvent(false);
        // A timeout calls onStatusReset rather than onStatusResult, so the status service can tell
        // the two endings apart.
        ComponentManager.Companion.getInstance().getStatusService().onStatusReset();
    }

    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

    private void postStatusEvent(boolean uploaded) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uploaded;
        ComponentManager.Companion.getInstance().getViewService().refreshStatusView();
        // Posted sticky, so subscribers that register later still receive the last state.
        EventBus.getDefault().postSticky(new StatusChangedEvent(uploaded));
    }
}
