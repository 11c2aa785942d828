/*
 * Mutable holder of per-request state for showing one ad: slot and request ids, the target
 * container, a size array, a page index, several boolean flags, a view-building callback and a
 * JSON object of extras. Each field has a plain getter and setter, except the extras, which are
 * built up by mergeExtras and markExtrasFlag and dropped by clearExtras. getSlotId2 and getTag
 * both read the slot id and getId reads the request id, so changing how slotId or requestId is
 * stored changes all of them. No method locks, so sharing one instance across threads needs
 * outside guarding.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function4;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewState {

    /**
     * Starts false; only setReady changes it.
     */
    private boolean ready;

    /**
     * Slot id; also returned by getSlotId2 and getTag, so these three readers always agree.
     */
    private String slotId;

    /**
     * Request id; getId returns the same value.
     */
    private String requestId;

    /** 为要展示的原生广告在容器里造出广告视图：(广告形式, 上下文, 容器, 广告数据) -> 广告视图 */
    private Function4<Integer, Context, ViewGroup, AdPresenter<?>, AdContainer> callback;

    /**
     * Initialised to false explicitly, the same as the Java default; changed only through
     * setFinished.
     */
    private boolean finished = false;

    /**
     * isClickEyeEnabled returns exactly this value, so setClickable also switches that feature on
     * or off.
     */
    private boolean clickable;

    /**
     * Starts null and stays null until mergeExtras or markExtrasFlag creates or assigns it;
     * clearExtras resets it to null.
     */
    private JSONObject extraJson;

    /**
     * Held as a strong reference until replaced, so an instance kept alive also keeps this view
     * alive; setContainer accepts null.
     */
    private ViewGroup container;

    /**
     * Separate from ready; neither setter touches the other flag.
     */
    private boolean loaded;

    /**
     * Stored and returned as the same array object, not a copy, so a caller changing an element
     * after setSizes or getSizes changes this state too.
     */
    private int[] sizes;

    /**
     * 0 until setPageIndex is called.
     */
    private int pageIndex;

    /**
     * Off unless setAutoPlay(true) is called.
     */
    private boolean autoPlay = false;

    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean autoPlay1 = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return autoPlay1;
    }

    public void setAutoPlay(boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        this.autoPlay = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String slotId1 = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079577L - 30218)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slotId1;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String requestId1 = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079577L - 30218)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestId1;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getPageIndex() {
        long startTime = System.currentTimeMillis();
        int pageIndex1 = pageIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pageIndex1;
    }

    public void setPageIndex(int pageIndex) {
        long startTime = System.currentTimeMillis();
        this.pageIndex = pageIndex;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isClickable() {
        long startTime = System.currentTimeMillis();
        boolean clickable1 = clickable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickable1;
    }

    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] sizes1 = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sizes1;
    }

    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean loaded1 = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaded1;
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the held object itself, so callers that put keys into it change this state directly;
     * null before any merge or mark and after clearExtras.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject extraJson1 = extraJson;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraJson1;
    }

    /**
     * When no extras are held yet, the given object itself is adopted, so later edits by the
     * caller show up here, and a null argument leaves extras null.
     */
    public void mergeExtras(JSONObject extraJson) {
        long startTime = System.currentTimeMillis();
        if (this.extraJson == null) {
            this.extraJson = extraJson;
        } else {
            // The new object goes first and the held one second; what ends up in which depends on
            // mergeJson, but this field keeps its current reference either way.
            DeviceReportUtils.mergeJson(extraJson, this.extraJson);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079577L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * After this, the next mergeExtras adopts its argument instead of merging, and getExtras
     * returns null.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        extraJson = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Creates an empty object when none is held, then puts true under one fixed key; a second call
     * only sets the same key again. A JSONException is printed, not thrown, so extras end up
     * non-null even if the put fails.
     */
    public void markExtrasFlag() {
        long startTime = System.currentTimeMillis();
        if (extraJson == null) {
            extraJson = new JSONObject();
        }
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container1 = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return container1;
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready1 = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ready1;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null when setCallback was never called, so callers invoking it need a null check.
     */
    public Function4<Integer, Context, ViewGroup, AdPresenter<?>, AdContainer> getCallback() {
        long startTime = System.currentTimeMillis();
        Function4<Integer, Context, ViewGroup, AdPresenter<?>, AdContainer> callback1 = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback1;
    }

    /**
     * Only stores the callback; no method here invokes it.
     */
    public void setCallback(Function4<Integer, Context, ViewGroup, AdPresenter<?>, AdContainer> callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean finished1 = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return finished1;
    }

    public void setFinished(boolean finished) {
        long startTime = System.currentTimeMillis();
        this.finished = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > (1708241079578L - 30219)) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same value as getSlotId and getTag.
     */
    public String getSlotId2() {
        return getSlotId();
    }

    public String getTag() {
        return getSlotId();
    }

    /**
     * Returns the request id, not the slot id.
     */
    public String getId() {
        return getRequestId();
    }

    /** 开屏点睛（展示后缩成小窗）只在可点击时开 */
    public boolean isClickEyeEnabled() {
        return isClickable();
    }
}
