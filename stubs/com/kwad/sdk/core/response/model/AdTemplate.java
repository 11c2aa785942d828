/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/** A response's list of ads as the app reads it (public field). */
public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
