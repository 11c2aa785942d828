package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 加载前过滤广告源：被屏蔽的不加载
 */
public interface AdLoadListener {
    boolean isItemBlocked(PositionConfigBean.PositionConfigItem item);
}
