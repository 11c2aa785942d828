/*
 * Loads, caches and shows ads for a host Activity, one AdController per ad key, and reports each
 * ad event to a JsCallback as a JSON string holding the key and a status code. loadAd creates a
 * controller on a cache miss and wires it to a listener that updates the shared maps. loadedFlags
 * gates showAd until onAdLoaded fires. pendingRunnables holds a fallback task from presentAd that
 * is cleared on a successful show or run on a show failure with the configured fallback code. The
 * static reportPending and lastReportTime are shared by every handler: a show sets the flag, and
 * the next close records the time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// ---------------------------------------------------------------
// Class: AdRequestHandler
// Description: 广告请求处理类（按广告位缓存广告控制器并回调状态）
// ---------------------------------------------------------------
public class AdRequestHandler {

    // 宿主Activity
    private Activity activity;

    // 广告管理映射表 <广告标识, 广告控制器>
    private HashMap<String, AdController> adMap = new HashMap<>();

    // 广告加载状态映射表 <广告标识, 加载成功标志>
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();

    // 待处理任务映射表 <广告标识, 任务对象>
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    // 类内未使用的解码常量
    private static final String actionKey = StringDecoder.decode(new byte[]{},new byte[]{});

    // 上一次广告关闭时间（毫秒时间戳）
    private static long lastReportTime = 0L;

    // 广告已展示且尚未关闭的标志
    private static boolean reportPending = false;

    // 资源释放标志（true=已释放）
    private boolean released = false;

    // 构造方法：初始化Activity引用
    public AdRequestHandler(Activity activity) {
        // The stored Activity is used to build and present ads and is the fallback target when no
        // top Activity is found.
        this.activity = activity;
    }

    // 上一次广告关闭时间
    public static long getLastReportTime() {
        // Stays 0 until a close follows a show. Because the field is static, the value is the same
        // across every handler instance.
        return lastReportTime;
    }

    // 标记为已释放，之后不再展示广告
    public void release() {
        // Only registerPending and dispatchAd check this flag, so loadAd, dismissAd and cancelAd
        // keep working after release. Nothing in this class sets it back to false.
        this.released = true;
    }

    /**
     * 登记回退任务并在宿主Activity中展示广告
     * @param adKey 目标广告标识符
     */
    private void registerPending(String adKey, Runnable task, AdController ctrl) {
        // When released, the task is not stored either, so no fallback can run for this call.
        if (released) return;
// 存入待处理队列
        pendingRunnables.put(adKey, task);
// 在当前Activity中展示广告
        ctrl.present(activity);
    }

    /**
     * 广告展示调度方法
     * @param combatType 展示方式标识（1=交由组件管理器展示）
     * @param obj 复合参数对象，包含展示参数
     * @param ctrl 广告控制器实例
     */
    private void dispatchAd(int combatType, JSONObject obj, AdController ctrl) {
        // 校验释放状态
        if (released) return;

        // 获取当前最顶层显示的Activity，没有时使用宿主Activity
        Activity top = ActivityUtils.getTopActivity();
        // Preferring the top Activity puts the ad over whatever screen is visible, which may
        // differ from the Activity this handler was built with.
        Activity target = (top != null) ? top : activity;

        // Any other value goes to ctrl.show, including 0, which optInt returns when the field is
        // absent.
        if (combatType == 1) {
            // 类型1：由组件管理器展示
            ComponentManager.Companion.getInstance() // 获取组件管理器实例
                    .getAdProvider() // 获取广告处理器
                    .showAd(target, obj, ctrl); // 执行展示
        } else {
            // 默认处理：控制器直接展示
            ctrl.show(target);
        }
    }

    /**
     * 展示已加载完成的广告
     * @param params 请求参数对象，包含广告标识和展示方式
     */
    public void showAd(JSONObject params) throws JSONException {
        if (adMap == null) return;

        String adKey = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        int combatType = params.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        // loadedFlags is reset to false on each loadAd call, so after a reload, showAd does
        // nothing until onAdLoaded fires again. A failed load leaves it false for good.
        AdController controller = adMap.get(adKey);
// 仅在广告加载成功后展示
        if (controller != null && Boolean.TRUE.equals(loadedFlags.get(adKey))) {
            // The loaded check runs on the calling thread, and only the dispatch itself is posted
            // to the main thread.
            ThreadHelper.runOnMainThread(() -> dispatchAd(combatType, params, controller), false);
        }
    }

    /**
     * 展示广告，并登记特定错误时执行的回退任务
     * @param params 请求参数对象，包含广告标识
     * @param fallbackTask 回退任务
     */
    public void presentAd(JSONObject params, Runnable fallbackTask) {
        if (params == null) return;
        if (adMap == null) return;

        String adKey = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Unlike showAd, this path does not check loadedFlags, so a controller that is still
        // loading can be presented.
        AdController controller = adMap.get(adKey);
        if (controller != null) {
            // The task is stored before present is called so that onAdShowed or onAdShowFailed,
            // fired during or after presenting, can find it. A later call for the same key
            // replaces an earlier task that has not run.
            ThreadHelper.runOnMainThread(() -> registerPending(adKey, fallbackTask, controller), false);
        }
    }

    /**
     * 广告加载方法（支持自定义广告尺寸）
     * @param params 请求参数对象，包含：
     *        - 广告位标识
     *        - 尺寸模式（1=按屏幕比例指定宽高）
     *        - 宽度比例（需配合高度比例）
     *        - 高度比例（需配合宽度比例）
     * @param callback 广告状态回调（接收状态码：1-加载成功，2-加载失败，3-点击，4-展示，5-展示失败，6-关闭，7~10-视频及奖励事件）
     * @return 广告控制器实例
     */
    public AdController loadAd(JSONObject params, JsCallback callback)
            throws JSONException {
// 参数校验：空对象或未初始化状态
        if (params == null || adMap == null) return null;

// 提取广告位标识
        final String combatId = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

// 构造回调数据包
        final JSONObject callbackData = new JSONObject();
        // One callbackData object is shared by every listener event for this key. Each event
        // overwrites the status field, and the error name added on a show failure stays in all
        // later payloads.
        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), combatId);

// 从缓存获取控制器
        AdController controller = adMap.get(combatId);

// 标记初始加载状态
        loadedFlags.put(combatId, false);

// 步骤1：处理控制器初始化（缓存未命中时）
        if (controller == null) {
// 构建加载参数
            AdRequestBuilder builder = new AdRequestBuilder();
            // The builder carries the Activity and position id to createAd. The sized path below
            // builds its controller from params instead.
            builder.setActivity(activity); // 绑定当前Activity
            builder.setPositionId(combatId); // 设置广告位ID

// 创建内部回调监听器
            AdEventListener eventListener = new AdEventListener() {
                @Override public void onAdClicked() {
                    // 点击事件
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3);
                        // The callback receives the whole object serialised, for example the key
                        // plus status 3 for a click.
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onAdClosed() {
                    // 关闭事件：记录关闭时间
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 6);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first close after a show records a time. A close with no show in
                    // between leaves lastReportTime unchanged.
                    if (reportPending) {
                        reportPending = false;
                        lastReportTime = System.currentTimeMillis();
                    }
                }
                @Override public void onVideoCompleted() {
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 7);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onRewardGranted() {
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 8);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onAdFailed(String errorInfo) {
                    // 错误事件：加载失败处理
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{}) + errorInfo;
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 2);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onAdLoaded() {
                    // 加载成功：标记广告可用
                    loadedFlags.put(combatId, true);
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}),1);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onVideoSkipped() {
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 9);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onRewardVerified() {
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 10);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onAdShowed() {
                    // 展示事件：清除回退任务并标记已展示
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String lk_log2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    // Removing the task here stops a later show failure with the fallback code
                    // from running a task for an ad that has already appeared.
                    if (pendingRunnables.get(combatId) != null) {
                        pendingRunnables.remove(combatId);
                    }
                    try {
                        callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 4);
                        callback.call(callbackData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the callback. onAdClosed or a non-fallback show failure clears it
                    // again.
                    reportPending = true;
// 满足渠道条件时上报展示统计
                    if (AppConfig.appChannel.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        SensorsMustangAD.Companion tracker = SensorsMustangAD.Companion;
                        tracker.getInstance().trackAdShow(adMap.get(combatId));
                        tracker.getInstance().trackAdExposure(adMap.get(combatId));
                        tracker.getInstance()
                                .trackAdShowWithPosition(adMap.get(combatId), combatId);
                    }
                }
                @Override public void onAdShowFailed(Item item) {
                    // The interface's default handling runs first, before the code check below.
                    AdEventListener.super.onAdShowFailed(item);
                    String lk_log = StringDecoder.decode(new byte[]{},new byte[]{});
                    String dbg_log = StringDecoder.decode(new byte[]{},new byte[]{});

                    // On the configured fallback code, the stored task runs instead of reporting
                    // status 5, and reportPending is left as it was. Any other code reports status
                    // 5 with the item name and clears reportPending.
                    if (item.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getFallbackErrorCode()) {
                        // 检查是否存在待处理任务
                        Runnable retryTask = pendingRunnables.get(combatId);
                        if (retryTask != null) {
                            // The task is removed only after it returns, so if it throws, it stays
                            // in the map.
                            retryTask.run(); // 执行回退任务
                            pendingRunnables.remove(combatId); // 清除已处理任务
                        }
                    } else {
// 错误回调处理
                        try {
// 通知JS层广告展示失败
                            callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 5);
                            callbackData.put(StringDecoder.decode(new byte[]{},new byte[]{}), item.getName()); // 添加错误详情
                            callback.call(callbackData.toString()); // 回调到前端
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
// 重置展示标志
                        reportPending = false;
                    }
                }
            };

            // 步骤2：根据尺寸模式构建特定控制器
            int adFormat = params.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), -1);

            // A missing field yields -1, so only an explicit 1 takes the sized path.
            if (adFormat == 1) {
                double widthP = params.optDouble(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                double heightP = params.optDouble(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
// 有效性校验（双比例必须同时有效）
                if (widthP != -1 && heightP != -1) {
// 创建容器布局
                    FrameLayout container = new FrameLayout(activity);
                    container.setLeft(0);
                    // The ratio scales the screen size. For example, 0.5 on a 1080-pixel-wide
                    // screen gives a right edge of 540, and 0.25 on a 2400-pixel-tall screen gives
                    // a bottom of 600.
                    container.setRight((int) (ScreenUtils.getScreenWidth() * widthP)); // 按比例计算
                    container.setTop(0);
                    container.setBottom((int) (ScreenUtils.getScreenHeight() * heightP));
// 将布局注入加载参数
                    builder.setContainer(container);
// 构建自定义尺寸控制器
                    controller = ComponentManager.Companion.getInstance()
                            .getAdProvider()
                            .createSizedAd(activity, params, eventListener);
// 日志记录
                    final String tag2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    final String lk_log2 = tag2 + combatId;
// 存入缓存并直接返回（不调用加载）
                    adMap.put(combatId, controller);
                    // This path returns before controller.load() is called. A later loadAd for the
                    // same key hits the cache and does call load().
                    return controller;
                } else {
// 无效参数：使用默认控制器
                    controller = ComponentManager.Companion.getInstance()
                            .getAdProvider()
                            .createAd(builder, eventListener);
                    final String tag2 = StringDecoder.decode(new byte[]{},new byte[]{});
                    final String lk_log2 = tag2 + combatId;
                }
            } else {
// 标准广告类型：使用默认控制器
                controller = ComponentManager.Companion.getInstance()
                        .getAdProvider()
                        .createAd(builder, eventListener);
                final String tag2 = StringDecoder.decode(new byte[]{},new byte[]{});
                final String lk_log2 = tag2 + combatId;
            }

// 存入缓存
            adMap.put(combatId, controller);
        }

// 步骤3：启动广告加载
        controller.load();
        // On a cache hit, the listener from the first call is kept, so events still go to the
        // callback and callbackData created then. The callback passed to this call is not wired to
        // anything.
        return controller;
    }

    /**
     * 关闭指定广告
     * @param params 参数对象，必须包含广告标识字段<br>
     *               字段说明：<br>
     *               - adKey: 目标广告的唯一标识字符串
     * @return true = 操作已发起
     *         false = 参数无效或控制器不存在
     */
    public boolean dismissAd(JSONObject params) {
// 参数空值校验
        if (params == null) return false;

// 提取广告标识
        String adKey = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

// 标识非空校验
        if (!TextUtils.isEmpty(adKey)) {
// 从缓存获取目标控制器
            AdController controller = adMap.get(adKey);

// 控制器存在性检查
            if (controller != null) {
                // Neither the controller nor its loaded flag is removed, so showAd can still show
                // this cached controller afterwards.
                controller.dismiss(); // 实际执行点
                StringDecoder.decode(new byte[]{},new byte[]{});
                return true;
            }
        }
        // Reached when the key is empty or no controller is cached under it.
        return false;
    }

    /**
     * 取消指定广告
     * @param params 请求参数对象，必须包含广告标识字段
     * @return true=操作已发起
     *         false=参数无效或控制器不存在
     */
    public boolean cancelAd(JSONObject params) {
// 参数空值校验
        if (params == null) return false;

// 提取广告标识
        String adKey = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

// 标识非空校验
        if (!TextUtils.isEmpty(adKey)) {
// 从缓存获取控制器
            AdController trustedController = adMap.get(adKey);

// 控制器存在性验证
            if (trustedController != null) {
                // As with dismissAd, the controller stays in adMap, and its loaded flag is left
                // unchanged.
                trustedController.cancel(); // 实际执行点
                StringDecoder.decode(new byte[]{},new byte[]{});
                return true;
            }
        }
        // Reached when the key is empty or nothing is cached under it.
        return false;
    }
}
