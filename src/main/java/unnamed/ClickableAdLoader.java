/*
 * Subclass that adds no fields or methods. Its single constructor hands the context, request info,
 * position config item, listener, view state and tag unchanged to the parent native loader, which
 * does all loading and showing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The loader AdLoaderFactory4 makes for its source's ad type 1 (the type the other factories give a native ad shown
 * for a click): it loads and shows the native ad the way the CSJ native loader does.
 */
public class ClickableAdLoader extends ToutiaoNativeLoader {

    public ClickableAdLoader(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener2 listener, AdViewState adViewState, String tag) {
        super(context, requestInfo, positionConfigItem, listener, adViewState, tag);
    }
}
