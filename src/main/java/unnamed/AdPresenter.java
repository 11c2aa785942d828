/*
 * Wraps one loaded ad object of type T and gives it a common shape: subclasses supply the content
 * getters and loadAd, and this class handles view binding and listener callbacks. Binding runs
 * from prepareView, which calls onViewAttached at once and then, 200 ms later on this presenter's
 * main-thread handler, onViewReady. onViewReady passes the main view to attachViews, and the
 * attached flag lets only the first attachViews call reach the onAttach hook. Ad events go through
 * dispatch methods that post private notify methods to the main thread, and each notify method
 * reads the listener field once before calling it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter is whatever object the subclass's ad source returns; this class only stores
 * it in data and never inspects it.
 */
public abstract class AdPresenter<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public T data;
    /**
     * Read by every notify method at the time the posted callback runs, so replacing it with
     * setListener before a dispatched event is delivered redirects that event.
     */
    public AdListener2 listener;
    /**
     * Only assigned through setContainer; nothing in this class reads it.
     */
    public AdContainer container;
    private boolean attached;//防止重复 attach
    /**
     * Created per instance, so removeCallbacksAndMessages on it in attachViews clears only this
     * presenter's pending posts.
     */
    public Handler mainHandler;
    public List<String> pendingNames;

    public AdPresenter(T adData, @Nullable AdListener2 adListener) {
        this.data = adData;
        this.setListener(adListener);
        // Bound to the main looper, so the delayed onViewReady runs on the UI thread even when the
        // presenter is built on a worker thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attached = false;
    }



    public abstract String getAdTitle();
    public abstract String getAdBody();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract String getHeadline();
    public abstract String getIconUrl();
    @DrawableRes public abstract int getIconRes();
    public abstract View getMediaView();
    public abstract boolean hasVideo();
    public abstract List<String> getImageUrls();
    /**
     * Subclasses are expected to report the outcome through dispatchLoaded or dispatchResult,
     * which move the callback to the main thread.
     */
    public abstract void loadAd();
    /**
     * Returns null unless a subclass overrides it; the same default holds for getTitle,
     * getLayoutName, getSource and findAdView.
     */
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    public String getTitle(){
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    public String getLayoutName() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    public String getSource() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    public void setListener(AdListener2 adListener2) {
        long start = System.currentTimeMillis();
        this.listener = adListener2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Entry point for showing the ad in a layout; onViewAttached runs synchronously first, and the
     * actual attach follows after a fixed delay.
     */
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View mainView) {
        long start = System.currentTimeMillis();
        onViewAttached(adContainer, mainView);
        // The 200 ms delay gives onViewAttached's layout work time before attachViews runs; if
        // attachViews is called directly within that window, it cancels this pending post and
        // onViewReady never runs.
        mainHandler.postDelayed(() -> onViewReady(mainView, adContainer), 200);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empty hook called before the delayed attach.
     */
    public void onViewAttached(@NonNull ViewGroup container, @NonNull View mainView) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onViewReady(View mainView, ViewGroup container) {
        long start = System.currentTimeMillis();
        // Only mainView becomes clickable in this path; subclasses wanting more clickable views
        // must call attachViews themselves with a longer list.
        List<View> viewName = new ArrayList<>();
        viewName.add(mainView);
        attachViews(container, viewName);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void setContainer(AdContainer adContainer) {
        long start = System.currentTimeMillis();
        this.container = adContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    @Nullable
    public AdListener2 getListener() {
        long start = System.currentTimeMillis();
        AdListener2 listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }
    public void dispatchClicked() {
        long start = System.currentTimeMillis();
        ThreadUtils2.postOnMain(this::notifyClicked, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void dispatchLoaded() {
        long start = System.currentTimeMillis();
        ThreadUtils2.postOnMain(this::notifyReady, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * The config is captured by the lambda, so the value passed here is what the listener later
     * receives.
     */
    public void dispatchResult(ConfigEntry config) {
        long start = System.currentTimeMillis();
        ThreadUtils2.postOnMain(()-> notifyResult(config), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public void dispatchClosed() {
        long start = System.currentTimeMillis();
        ThreadUtils2.postOnMain(this::notifyClosed, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void notifyResult(ConfigEntry conf){
        long start = System.currentTimeMillis();
        // Reading the field once into a local means a concurrent setListener(null) between the
        // null check and the call cannot cause a NullPointerException.
        AdListener2 listener = this.listener;
        if (listener != null) {
            // Listeners of type AdListener get the ConfigEntry through their overload; other
            // AdListener2 listeners get the no-argument onResult and the config is dropped.
            if(listener instanceof AdListener) ((AdListener)listener).onResult(conf);
            else listener.onResult();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void notifyReady() {
        long start = System.currentTimeMillis();
        AdListener2 listener = this.listener;
        if (listener != null) listener.onAdLoaded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void notifyClosed() {
        long start = System.currentTimeMillis();
        AdListener2 listener = this.listener;
        if (listener != null) listener.onAdClosed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private void notifyClicked() {
        long start = System.currentTimeMillis();
        AdListener2 listener = this.listener;
        if (listener != null) listener.onAdClicked();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Always returns the tag_native_render id from the app resources, whatever the ad type.
     */
    public int getRenderTagId() {
        long start = System.currentTimeMillis();
        int renderTagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return renderTagId;
    }
    /**
     * Safe to call more than once: the first call sets attached and runs onAttach, and every later
     * call only logs a warning.
     */
    public void attachViews(@NonNull ViewGroup adView, @NonNull List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Clears any delayed onViewReady still queued by prepareView, so a direct attach is not
        // followed by a second attempt.
        mainHandler.removeCallbacksAndMessages(null);
        // attached is never reset, so a presenter can be bound to a view only once in its
        // lifetime.
        if (!attached) {
            attached = true;
            onAttach(adView, clickableViews);
        } else AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Empty hook; subclasses register adView and clickableViews with their ad source here.
     */
    public void onAttach(@NonNull ViewGroup adView, @NonNull List<View> clickableViews) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public ViewGroup findAdView(ViewGroup root) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    /**
     * Builds a flat snapshot of headline, title, call to action, image URLs and advertiser under
     * decoded key names.
     */
    public JSONObject toJson(){
        long start = System.currentTimeMillis();
        JSONObject main = new JSONObject();
        // A JSONException from any put is swallowed, so the object may hold only the keys added
        // before the failure; with org.json, putting a null value removes the key instead of
        // storing null, so getters returning null leave their key absent.
        try{
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            main.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());
        }catch (JSONException ignored){}
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049277L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return main;
    }
}
