/*
 * Builds a four-entry debug panel whose values persist through PublicPropertyStore, plus the
 * static getters and setters those entries use to read and write them. The switch entry parses its
 * stored string as a boolean and writes back Boolean.toString of the new state. The two edit
 * entries store the typed text unchanged. The button entry queries the drama list, turns each item
 * into a JSON object and posts the whole array in one batch request. While it runs, a single
 * static loading dialog is shown that is created on the first click and reused afterwards.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.DebugNotifier;
import unnamed.DramaInfo;
import kotlin.jvm.functions.Function1;
import unnamed.PublicPropertyStore;
import unnamed.ResponseCallbacks;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaDebug {
    /**
     * Shared by every click of the upload button and by both batch callbacks; it is built with the
     * Context of the first click that finds it null.
     */
    private static LoadingV2Dialog loadingDialog;

    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ecpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {
        // Debug panel entries: a switch, a URL editor, an upload button and an ecpm editor
        DebugModelItem widgetIdView = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean defaultValue() {
                // The switch starts from the stored text, so anything Boolean.parseBoolean does
                // not read as "true" (case ignored) shows as off.
                return isBooleanFlagEnabled();
            }

            @Override
            public void onChangeValue(Context context, boolean newValue) {
                // Stored as the text "true" or "false" so isBooleanFlagEnabled can parse it back
                // on the next read.
                setBooleanFlag(Boolean.toString(newValue));
                DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public boolean canClick() {
                return true;
            }
        });

        DebugModelItem url = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                String ss = getFloatWindowUrl();
                // TextUtils.isEmpty treats null and "" alike, so an unset or cleared URL shows the
                // router's default URL instead of a blank field.
                return TextUtils.isEmpty(ss) ? DramaRouterPath.INSTANCE.getDefaultUrl() : ss;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // The typed text is stored as is, with no format check, before the toast and the
                // true result.
                setFloatWindowUrl(newValue);
                DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });

        DebugModelItem gzdpData = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                {
                    try {

                        DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The dialog is built once; later clicks, even from another Context, reuse
                        // that same instance and only call show again.
                        if (getLoadingDialog() == null) {
                            setLoadingDialog(new LoadingV2Dialog(context));
                            getLoadingDialog().setCancelable(true);
                        }
                        // Shown before the query so it covers both the list query and the batch
                        // post; only the post callbacks dismiss it.
                        getLoadingDialog().show();

                        // The list arrives asynchronously through a Kotlin Function1, so
                        // everything below runs inside that callback rather than in onClick.
                        ComponentManager.Companion.getInstance().getDramaComponent().queryDramaList(context, new Function1<List<DramaInfo>, Unit>() {
                            @Override
                            public Unit invoke(List<DramaInfo> drama) {
                                JSONArray array = new JSONArray();
                                JSONObject object;
                                // Tallies items per type, keyed by the type value; for types A, B,
                                // A the map ends as A=2 and B=1.
                                Map<Object, Integer> counts = new HashMap<>();
                                for (DramaInfo dramaInfo : drama) {
                                    object = new JSONObject();
                                    try {
                                        // Each object carries id, title and type from the item,
                                        // plus one decoded constant that is the same for every
                                        // item.
                                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.id);
                                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.title);
                                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaInfo.type);
                                    } catch (JSONException e) {
                                    }
                                    int count = 0;
                                    // An unseen type starts from 0, so its first entry stores 1;
                                    // get is only unboxed after containsKey confirms the key.
                                    if (counts.containsKey(dramaInfo.type)) {
                                        count = counts.get(dramaInfo.type);
                                    }
                                    counts.put(dramaInfo.type, count + 1);
                                    // The object is appended even if a put above threw, so the
                                    // array length always equals the list size.
                                    array.put(object);
                                }
                                StringDecoder.decode(new byte[]{}, new byte[]{});

                                counts.toString();

                                // The whole array goes out in one request, and the success and
                                // error callbacks differ only in the toast they show; both dismiss
                                // the shared dialog first.
                                DramaNetModel.Companion.getInstance().postBatch(array, new ResponseCallbacks.SuccessCallback<JSONObject>() {
                                    @Override
                                    public void onSuccess(JSONObject response) {

                                        getLoadingDialog().dismiss();
                                        DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }, new ResponseCallbacks.ErrorCallback() {
                                    @Override
                                    public void onError(VolleyError error) {
                                        getLoadingDialog().dismiss();
                                        DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                                // Java implementations of a Function1 returning Unit may return
                                // null here.
                                return null;
                            }
                        });
                    } catch (Exception exception) {

                    }
                }
            }
        });

        DebugModelItem ecpm = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // Shows whatever ecpm text was last stored, or "" when the store holds none.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // Like the URL entry, the text is stored without validation, so an empty or
                // non-numeric value is kept as typed.
                setEcpm(newValue);
                DebugNotifier.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        // The model is bound to the application Context rather than a caller's, and the four
        // entries are appended in this order.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(widgetIdView).appendItem(url).appendItem(gzdpData).appendItem(ecpm);

    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Returns the dialog just stored so a caller can assign and use it in one expression.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog dialog) {
        loadingDialog = dialog;
        return loadingDialog;
    }


    public static String getEcpm() {
        // Passes "" as the default, so callers get an empty string rather than a missing value
        // when nothing has been saved.
        return PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Each public setter delegates to a private store method that writes a single property, so
     * every entry owns exactly one key.
     */
    public static void setBooleanFlag(String newValue) {
        storeBooleanFlag(newValue);
    }

    private static void storeEcpm(String value) {
        PublicPropertyStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setEcpm(String ecpm) {

        storeEcpm(ecpm);
    }

    private static void storeBooleanFlag(String s) {
        PublicPropertyStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    public static String getFloatWindowUrl() {
        // Uses the same "" default as getEcpm, which is why the URL entry must test for emptiness
        // before falling back.
        return PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setFloatWindowUrl(String url) {

        storeFloatWindowUrl(url);
    }

    private static void storeFloatWindowUrl(String value) {
        PublicPropertyStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static boolean isBooleanFlagEnabled() {
        // The default passed here is used when no value is stored, and parseBoolean then decides
        // the result.
        String ret = PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only "true" in any letter case yields true; null, empty or any other text yields false.
        return Boolean.parseBoolean(ret);
    }
}
