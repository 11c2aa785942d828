/*
 * Implements ContentLoader for the INFO_BAIDU content type. loadContent starts a CpuFeedLoader for
 * one slot. createFragment builds a BaiduInfoFragment whose arguments carry the config and slot
 * id, and both methods report an event. The context, settings and config are fixed at construction
 * and shared by every call. onDestroy sets the context to null, so it should be the last call.
 * Each method is timed and prints only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 处理百度资讯内容的类
 */
public final class BaiduInfoContentProvider implements ContentLoader {

    /**
     * Not final because onDestroy sets it to null to release the reference.
     */
    private Context context;
    private final ContentConfig config;
    private final ContentSettings settings;
    /**
     * onDestroy clears this map and sets it to null, and skips both steps when it is already null.
     */
    private Map<String, CpuFeedLoader> loaders;

    public BaiduInfoContentProvider(Context context, ContentSettings settings, ContentConfig contentConfig) {
        this.context = context;
        this.config = contentConfig;
        this.settings = settings;
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadContent(String slotId, ContentCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 日志输出，显示当前slotId
        LogUtil2.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotId);
        // 检查slotId是否为空，若为空则记录错误日志并返回
        if (TextUtils.isEmpty(slotId)) {
            // TextUtils.isEmpty is true for null as well as "", so either one logs an error and
            // returns before any loader exists; this method then never invokes the callback.
            LogUtil2.logErrorWithTag(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708241054490L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // 创建CpuFeedLoader实例，并加载广告
        CpuFeedLoader feedLoader = new CpuFeedLoader(context, new AdConfig3(settings, config, slotId), callback);
        feedLoader.loadAd();

        // 上报统计事件
        EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(config).report();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 CPU 资讯页并加载广告
     * @param slotId 广告位 ID
     * @return 创建的 BaiduInfoFragment 实例
     */
    @Override
    public Fragment createFragment(String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        // 创建 BaiduInfoFragment 实例
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        // 创建参数 Bundle，存储广告配置信息和广告位 ID
        Bundle bundle = new Bundle();
        // putSerializable compiles here only because ContentConfig is Serializable; the fragment
        // gets the same config this provider holds.
        bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
        // 将参数设置给 Fragment
        fragment.setArguments(bundle);

        // 加载广告信息
        fragment.loadInfo(settings);

        // 上报统计事件
        EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(config).report();

        // 允许落地页在锁屏时显示
        if (settings.isVerbose()) {
            // Runs only when settings.isVerbose() is true; otherwise the ad SDK's lock-screen
            // setting is left as it was.
            AppActivity.canLpShowWhenLocked(true);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;

    }

    /**
     * 销毁当前实例
     */
    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // 清空广告加载器
        if (loaders != null) {
            // Clearing before dropping the field also empties the map for any other holder of the
            // same instance.
            loaders.clear();
            loaders = null;
        }

        // 释放上下文引用
        context = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054490L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
