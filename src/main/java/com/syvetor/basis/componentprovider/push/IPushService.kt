package com.syvetor.basis.componentprovider.push

/** The push service. The app registers with no push server, so it has nothing to ask of it yet. */
interface IPushService
