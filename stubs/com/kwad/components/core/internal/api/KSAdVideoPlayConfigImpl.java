/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.components.core.internal.api;

/** Play settings for a native ad's video view; the stand-in only records them. */
public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable = true;

    public KSAdVideoPlayConfigImpl() {
    }

    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }
}
