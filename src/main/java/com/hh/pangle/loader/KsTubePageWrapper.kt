/*
 * Adapts the KS SDK's KsTubePage to the caller's ContentPage type by handing out its fragment,
 * which is null when no page was given.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧全页, 交给调用方展示
 */
class KsTubePageWrapper(private val tubePage: KsTubePage?) : GZKsContentPage.ContentPage {

    override fun getFragment(): Fragment? {
        return tubePage?.fragment
    }
}
