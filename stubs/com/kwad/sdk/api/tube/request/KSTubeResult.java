/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

/** The dramas a request found (empty past the last page). */
public class KSTubeResult {
    public List<KSTubeChannelData> tubeList = new ArrayList<>();

    @Override
    public String toString() {
        return "KSTubeResult{tubeList=" + tubeList + '}';
    }
}
