/*
 * Exposes methods that page JavaScript calls through the DSBridge web view and turns those
 * requests into native actions: touch-blocking areas, navigation-bar or floating-window masks,
 * float-button state events, drama list queries and membership checks. onCreate stores the web
 * view and script container that later calls rely on. The query methods read a limit and a refresh
 * flag, then ask DataCenter for data with a callback object built from that limit and the
 * completion handler. The static on…Result helpers trim lists to a limit and complete a handler
 * with JSON. Work that touches views runs on the UI thread, and notifications go out as EventBus
 * events.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.FirstHeatTypeCallback;
import unnamed.HeatTypeCallback;
import unnamed.HeatTypeGroup;
import unnamed.HistoryCallback;
import unnamed.InjectJSContainer;
import unnamed.TouchAreaReceiver;
import unnamed.AwardToastEvent;
import unnamed.FloatWindowEvent;
import unnamed.PlayStateEvent;
import unnamed.PlayerStopEvent;
import unnamed.WebInterface;
import unnamed.StringDecoder;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebInterface {

    private DWebView dWebView;
    /**
     * Set in onCreate. videoDisableTouchArea uses it only when it also implements
     * TouchAreaReceiver.
     */
    private InjectJSContainer injectJSContainer;

    @Override
    public void onCreate(DWebView dWebView, InjectJSContainer injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }

    /**
     * 视频禁用滑动-禁用区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        String areaStr = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The field value is parsed by fastjson as a JSON array of DisableTouchAreaBean. Parsing
        // runs on the calling thread, and only the hand-off moves to the UI thread.
        final List<DisableTouchAreaBean> areaBeanList = JSON.parseArray(areaStr, DisableTouchAreaBean.class);

        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof TouchAreaReceiver) {
                TouchAreaReceiver areaReceiver = (TouchAreaReceiver) injectJSContainer;
                areaReceiver.setDisableTouchAreas(areaBeanList);
            }
        });
    }

    /**
     * 控制短剧主页tab面具
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A call made before onCreate has set the web view does nothing.
        if (null == dWebView) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        ThreadUtils.runOnUiThread(() -> {
            // The web view's original URL is read here on the UI thread, where WebView methods
            // must be called, and is passed into the FloatWindowEvent.
            String pageActCode = dWebView.getOriginalUrl();

            String type = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String action = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long startDelaySec = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0L);
            // Missing fields default to a start delay of 0 and a duration of 250.
            long continueSec = jsonObject.optLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 250);

            // In main-tab mode, one type value posts a FloatWindowEvent with true and another
            // posts one with false. In the other mode, two type values set the top activity's
            // navigation bar to black or white. Any other type does nothing, and startDelaySec is
            // passed straight through as the delay of the posted task.
            if (ComponentManager.Companion.getInstance().getAppConfig().isMainTabMode()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        EventBus.getDefault().post(new FloatWindowEvent(true, action, continueSec, pageActCode));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        EventBus.getDefault().post(new FloatWindowEvent(false, action, continueSec, pageActCode));
                    }
                }, startDelaySec);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff));
                    }
                }, startDelaySec);
            }
        });
    }

    /**
     * 短剧-短剧播放历史
     */
    @JavascriptInterface
    public void dramaHistory(JSONObject jsonObject, final CompletionHandler callback) {
        // Missing fields default to a limit of 10 and refreshUp true.
        int limitSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean refreshUp = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        // When refreshUp is true, Long.MAX_VALUE is passed as the first argument; when it is
        // false, 30000 is passed.
        DataCenter.Companion.getInstance().requestDramaListHistory(refreshUp ? Long.MAX_VALUE : 30000L, new HistoryCallback(limitSize, callback));
    }

    /**
     * 短剧-所有短剧列表、按一级栏目分类
     */
    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject jsonObject, final CompletionHandler callback) {
        int limitSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean refreshUp = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        // Uses the same limit and refresh handling as dramaHistory, with the results grouped by
        // first-level heat type.
        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(refreshUp ? Long.MAX_VALUE : 30000L, new FirstHeatTypeCallback(limitSize, callback));
    }

    /**
     * 短剧-所有短剧列表、按栏目分类
     */
    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject jsonObject, final CompletionHandler callback) {
        int limitSize = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 10);
        boolean refreshUp = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);

        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(refreshUp ? Long.MAX_VALUE : 30000L, new HeatTypeCallback(limitSize, callback));
    }

    /**
     * Returns null as the Unit result for Kotlin callers. Example: 15 dramas with a limit of 10
     * send only the first 10, while a list of 10 or fewer is sent whole.
     */
    public static Unit onDramaHistoryResult(final int limitSize, final CompletionHandler callback, List resultDramaList) {
        if (resultDramaList.size() > limitSize) {
            callback.complete(JSON.toJSONString(resultDramaList.subList(0, limitSize)));
        } else {
            callback.complete(JSON.toJSONString(resultDramaList));
        }
        return null;
    }

    public static Unit onAllDramaListByFirstHeatType(final int limitSize, final CompletionHandler callback, List resultDramaList) {
        // Each group's dramaList is replaced in place by a subList view of its first limitSize
        // items, and the number of groups is not limited. Example: with a limit of 10, a group of
        // 12 becomes 10 and a group of 3 is unchanged. Because of the unchecked cast, an element
        // that is not a HeatTypeGroup throws ClassCastException.
        for (HeatTypeGroup item : (List<HeatTypeGroup>) resultDramaList) {
            if (item.dramaList.size() > limitSize) {
                item.dramaList = item.dramaList.subList(0, limitSize);
            }
        }
        callback.complete(JSON.toJSONString(resultDramaList));
        return null;
    }

    public static Unit onAllDramaListByHeatType(final int limitSize, final CompletionHandler callback, List resultDramaList) {
        // Trims each group in place the same way as onAllDramaListByFirstHeatType.
        for (HeatTypeGroup item : (List<HeatTypeGroup>) resultDramaList) {
            if (item.dramaList.size() > limitSize) {
                item.dramaList = item.dramaList.subList(0, limitSize);
            }
        }
        callback.complete(JSON.toJSONString(resultDramaList));
        return null;
    }


    /**
     * 小组件悬浮按钮状态
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{},
                new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());

        String state = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A missing or empty state ends the call before anything is forwarded.
        if (TextUtils.isEmpty(state)) {
            return;
        }
        DramaCommonWebView.Companion companion = DramaCommonWebView.Companion;
        // Every non-empty state is forwarded to the shared DramaCommonWebView instance before any
        // event is posted.
        companion.getInstance().onStateChange(state);

        // The checks below are independent ifs, so each matching state value posts its own event.
        // Two state values share the award toast event.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new AwardToastEvent());
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new PlayStateEvent());
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
            EventBus.getDefault().post(new PlayerStopEvent());
            // On this state, the play activity's simple class name is also saved as the last page.
            companion.getInstance().saveLastPage(DramaPlayActivity.class.getSimpleName());
        }
    }

    /**
     * 查看当前用户是否是会员
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject jsonObject, final CompletionHandler callback) {
        // The request object is ignored, and the Boolean result is sent to the page as its JSON
        // text.
        DataCenter.Companion.getInstance().checkMemberUser(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isConfirm) {
                callback.complete(JSON.toJSONString(isConfirm));
                return null;
            }
        });
    }

    /**
     * 检测该会员状态是否生效
     */
    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject jsonObject, final CompletionHandler callback) {
        // Replies in the same form as isMemberUser, but the answer comes from the
        // membership-validity check.
        DataCenter.Companion.getInstance().checkMembership(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isConfirm) {
                callback.complete(JSON.toJSONString(isConfirm));
                return null;
            }
        });
    }
}
