/*
 * DefaultComponents implements this by posting every call to the main executor, except runTask,
 * which goes to the background task executor.
 */
package com.syvetor.basis.componentprovider.main

/**
 * The main page's work queue: [execute] and the ready-waiting calls run on the main thread once the main page is
 * up, [runTask] runs background work (reports), [applyPrivacyProtection] runs what may only run under the accepted
 * privacy policy.
 */
interface IMainService {
    fun execute(task: Runnable)
    fun runTask(task: Runnable)
    fun runWhenReady(task: Runnable)
    fun runOnReady(task: Runnable)
    fun applyPrivacyProtection(task: Runnable)
}
