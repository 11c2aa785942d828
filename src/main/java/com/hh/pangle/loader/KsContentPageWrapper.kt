/*
 * Adapts the KS SDK's KsContentPage to the caller's ContentPage type by handing out its fragment,
 * which is null when no page was given.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 快手短剧内容页, 交给调用方展示
 */
class KsContentPageWrapper(private val contentPage: KsContentPage?) : GZKsContentPage.ContentPage {

    override fun getFragment(): Fragment? {
        return contentPage?.fragment
    }
}
