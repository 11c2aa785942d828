/*
 * Exposes its content view and a separate call that requests the data.
 */
package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/** A Baidu news page: its content view and the request of its data. */
public interface ContentRequester {

    CpuAdView getContentView();

    void requestData();
}
