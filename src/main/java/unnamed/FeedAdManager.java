/*
 * Places feed ads inside a FeedAdContainerView at positions and visibility driven by JSON
 * messages, and reports each ad's state back through a JsCallback as a JSON string. loadAd creates
 * or reuses one AdController per ad id and installs a listener whose callbacks write a numeric
 * status into a shared per-load JSON object and resend it. Three maps keyed by ad id hold shared
 * state: the controllers, a ready flag set only in onReady, and the last visibility sent to
 * updatePosition. updatePosition moves an ad only after its onReady has run, so loadAd has to come
 * first. destroy sets a flag that makes updatePosition, refreshVisibility, onReady and onAdFail
 * return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private FeedAdContainerView container;

    private Activity activity;

    /**
     * One controller per ad id. Entries are added in loadAd and kept until destroy clears them, so
     * loading the same id again reuses its controller.
     */
    private HashMap<String, AdController> adItems = new HashMap<>();

    /**
     * Set to false on every loadAd call and to true in onReady. updatePosition ignores any id
     * whose value is not TRUE, including ids that were never loaded.
     */
    private HashMap<String, Boolean> readyStates = new HashMap<>();
    
    /**
     * The last visible flag from updatePosition for each id. It is stored even while the ad is not
     * ready, so onAdExposed and refreshVisibility can apply it later; a missing entry is treated
     * as hidden.
     */
    private HashMap<String, Boolean> visibleStates = new HashMap<>();
    
    /**
     * Set once by destroy and never cleared.
     */
    private boolean destroyed;

    /**
     * The container's window coordinates, read once in the constructor and added to every position
     * from updatePosition. For example, a y that converts to 50 px with the container at window y
     * 200 places the ad at 250.
     */
    private final int[] location;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        this.location = new int[2];
        container.getLocationInWindow(this.location);
    }

    /**
     * 更新位置
     */
    public void updatePosition(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        int x = ScreenUtils2.dpToPxRounded((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = ScreenUtils2.dpToPxRounded((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean cacheVisible = jsonObject.optBoolean(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));
        // Visibility is recorded before the readiness check so that an update arriving before
        // onReady still takes effect on exposure or refresh.
        visibleStates.put(adId, visible);
        AdController item = adItems.get(adId);
        // Boolean.TRUE.equals treats a missing ready entry (null) as not ready without unboxing.
        if (null != item && Boolean.TRUE.equals(readyStates.get(adId))) {
            if (destroyed) {
                return;
            }
            AdRequestBuilder requestBuilder = item.getRequestBuilder();
            if (null == requestBuilder) {
                return;
            }
            ViewGroup viewGroup = requestBuilder.getViewGroup();
            if (viewGroup == null) {
                return;
            }
            // The ad's view group comes from its request builder, and the container-relative
            // offset is added here.
            container.updateAdPosition(viewGroup, x + location[0], y + location[1], visible, cacheVisible);
        }
    }

    /**
     * 显示广告
     */
    public boolean showAd(JSONObject jsonObject) {
        // Returns true only when the id is non-empty and a controller exists for it. Readiness is
        // not required.
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdController adController = adItems.get(adId);
            if (adController != null) {
                adController.show();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }
    
    /**
     * 隐藏广告
     */
    public boolean hideAd(JSONObject jsonObject) {
        // Mirrors showAd but calls hide on the controller.
        if (jsonObject == null) {
            return false;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdController adController = adItems.get(adId);
            if (adController != null) {
                adController.hide();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * 加载广告
     */
    public AdController loadAd(JSONObject jsonObject, JsCallback jsCallback) throws JSONException {
        // Returns null without JSON or an activity. Otherwise it returns the controller after
        // starting its load.
        if (jsonObject == null) {
            return null;
        }
        if (activity == null) {
            return null;
        }

        final String adId = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Width in dp is converted to px. A value of 0 or less means the ad fills the parent's
        // width.
        final int width = ScreenUtils2.dpToPxRounded((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        // One object per loadAd call, shared by every callback. Each callback overwrites the
        // status field and resends the whole object, so later messages still carry fields such as
        // width and height.
        final JSONObject data = new JSONObject();
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdController adController = adItems.get(adId);
        // Resetting the flag before a reload keeps updatePosition from moving the ad until the new
        // onReady arrives.
        readyStates.put(adId, false);

        // A new controller is built only for an unseen id. When the width is positive, the
        // FrameLayout gets horizontal bounds before any layout has happened.
        if (adController == null) {
            FrameLayout frameLayout = new FrameLayout(activity);
            if (width > 0) {
                frameLayout.setLeft(0);
                frameLayout.setRight(width);
            }
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            requestBuilder.setActivity(activity);
            requestBuilder.setAdId(adId);
            requestBuilder.setContainer(frameLayout);
            ComponentManager componentManager = ComponentManager.Companion.getInstance();
            // The ad provider from the ComponentManager singleton creates the controller from this
            // request builder.
            adController = componentManager.getAdProvider().createAd(requestBuilder);
            adItems.put(adId, adController);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }
        // The listener is replaced on every loadAd call, so events go to the latest jsCallback and
        // data object. It is set before load so that it is in place when loading starts.
        adController.setListener(new AdListener5() {
            @Override
            public void onReady() {
                if (destroyed) {
                    return;
                }
                // Marks the ad ready and reports status 1 first, then mounts its view into the
                // container.
                readyStates.put(adId, true);
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignored) {

                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (null != jsCallback) {
                    jsCallback.call(data.toString());
                }
                AdController adController = adItems.get(adId);

                if (null == adController) {
                    return;
                }

                AdRequestBuilder requestBuilder = adController.getRequestBuilder();
                if (container == null) {
                    return;
                }

                if (requestBuilder == null) {
                    return;
                }
                ViewGroup viewGroup = requestBuilder.getViewGroup();
                if (viewGroup == null) {
                    return;
                }
                // The view group is handed to the container, emptied of children, sized to the px
                // width or MATCH_PARENT, and only then attached to the activity.
                container.addAdView(width, viewGroup);
                viewGroup.removeAllViews();
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                viewGroup.setLayoutParams(layoutParams);
                adController.attach(activity);
                // Posting defers the size report until after the current message, giving the
                // attached ad a chance to be laid out. A known height is reported at once with
                // status 9; otherwise the report waits for a layout pass.
                viewGroup.post(() -> {
                    try {
                        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ScreenUtils2.pxToDpRounded(width));
                        // Width and height are reported in dp. A width of 0 (full width) is
                        // reported as 0.
                        int height = viewGroup.getHeight();
                        if (height > 0) {
                            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils2.pxToDpRounded(height));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                            if (null != jsCallback) {
                                jsCallback.call(data.toString());
                            }
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Height not known yet: report it once layout has happened
                            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                                int height1 = viewGroup.getHeight();
                                try {
                                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            ScreenUtils2.pxToDpRounded(height1));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height1;
                                    if (null != jsCallback) {
                                        jsCallback.call(data.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Object glTag = viewGroup.getTag();
                                if (glTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) glTag);
                                    viewGroup.setTag(null);
                                }
                            };
                            // The tag holds the pending listener. Any earlier one is removed
                            // first, so a view group has at most one, for example when onReady
                            // fires again after a reload.
                            Object glTag = viewGroup.getTag();
                            if (glTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) glTag);
                            }
                            viewGroup.setTag(onGlobalLayoutListener);
                            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                        }
                    } catch (JSONException ignored) {
                    }
                });
            }

            @Override
            public void onAdExposed() {
                try {
                    // Exposure reports status 6, then applies the stored visibility.
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException ignored) {

                }
                if (null != jsCallback) {
                    jsCallback.call(data.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdController adController = adItems.get(adId);
                if (null != adController) {
                    ViewGroup viewGroup = adController.getRequestBuilder().getViewGroup();
                    Boolean visibleState = visibleStates.get(adId);
                    // A missing visibility entry counts as false, so an ad exposed before any
                    // updatePosition call stays hidden.
                    container.setAdVisible(viewGroup, visibleState != null ? visibleState : false);
                }
            }

            @Override
            public void onAdFail(String msg) {
                // Failure reports status 2 unless the manager has been destroyed.
                if (destroyed) {
                    return;
                }
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != jsCallback) {
                    jsCallback.call(data.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onClose() {
                try {
                    // Close reports status 4.
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != jsCallback) {
                    jsCallback.call(data.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClick() {
                try {
                    // Click reports status 3.
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (null != jsCallback) {
                    jsCallback.call(data.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        adController.load();
        return adController;
    }

    /**
     * 刷新可见性
     */
    public void refreshVisibility(JSONObject jsonObject) {
        // Applies the stored visibility, defaulting to hidden, before asking the controller to
        // refresh.
        if (destroyed || adItems == null) {
            return;
        }
        String adId = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdController adController = adItems.get(adId);
        if (null != adController) {
            ViewGroup viewGroup = adController.getRequestBuilder().getViewGroup();
            Boolean visibleState = visibleStates.get(adId);
            container.setAdVisible(viewGroup, visibleState != null ? visibleState : false);
            adController.refresh();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // The flag is set first so that later callbacks and position updates return early. The
        // controllers are cleared, but readyStates and visibleStates keep their entries.
        destroyed = true;
        if (null != container) {
            container.removeAllViews();
        }
        container = null;
        if (adItems != null) {
            adItems.clear();
        }
    }
}
