/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native ad's video plays; a plain, empty FrameLayout in the stand-in. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
