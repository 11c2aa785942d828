/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** Banner view (the app only keeps a reference to one); a plain FrameLayout. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
