/*
 * Builds an AdLoader by handing the request to AdLoaderFactory5, after checking that the SDK
 * item's source name equals one fixed name, ignoring case. The checks, logging and timing match
 * the other factory that implements AdLoaderCreatorApi; the two differ only in their delegate and
 * timing threshold. A null return means either the source was rejected or the delegate built
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认广告加载工厂类
 */
public class DefaultAdLoaderFactory implements AdLoaderCreatorApi {

    /**
     * 根据给定的参数构造广告加载器对象
     *
     * @param context 构建广告加载器对象需要的上下文信息
     * @param adSdkItem 广告配置列表项中的某个参数
     * @param adPositionItem 广告位对应的配置项
     * @param adListener 构建广告加载器对象需要的回调参数
     */
    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adSdkItem,
                                   PositionConfigBean.PositionConfigItem adPositionItem, AdListener2 adListener
            , AdViewState adViewState, String tencentPosId) {
        // Timing starts here and is checked on both exit paths.
        long startTime = System.currentTimeMillis();
        String sourceName = "";
        // A null adSdkItem or adPositionItem keeps its default instead of throwing, so a missing
        // position shows adType as -1.
        if (adSdkItem != null) {
            sourceName = adSdkItem.getSourceName();
        }
        int adType = -1;
        if (adPositionItem != null) {
            adType = adPositionItem.getAdType();
        }

        // 日志标签
        String line1 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + tencentPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first entry records the requested source and ad type before any decision is made.
        AppLog.info(line1, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adType));
        // A source that does not match is refused here, and AdLoaderFactory5 is never called for
        // it.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLog.error(line1, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sourceName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708241048905L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // All six arguments pass through unchanged, so the delegate decides the loader type.
        AdLoader adLoader = AdLoaderFactory5.createLoader(context, adSdkItem, adPositionItem, adListener, adViewState,
                tencentPosId);

        if (adLoader != null) {
            AppLog.info(line1, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader.getClass().getSimpleName());
        } else {

            // The warning includes adType to show which ad type had no loader.
            AppLog.warn(line1, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;

        // Elapsed time is printed only when it exceeds the fixed threshold.
        if (costTime > 1708241048905L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
