/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

/** One image of a native ad. */
public class KsImage {
    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
