/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

/** Lets the app decide which device data the SDK may read; the app overrides every method. */
public abstract class KsCustomController {
    public abstract boolean canReadInstalledPackages();

    public abstract boolean canUsePhoneState();

    public abstract boolean canUseOaid();

    public abstract String getImei();

    public abstract String getAndroidId();

    public abstract String getOaid();
}
