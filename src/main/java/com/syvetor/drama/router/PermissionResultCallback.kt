/*
 * Turns the permission screen's verdict into PermissionRequest calls: allowed calls proceed and
 * rejected calls cancel. With a null request, both do nothing.
 */
package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import permissions.dispatcher.PermissionRequest

/** The permission page's answer handed on to the caller of the main business service's permission request. */
class PermissionResultCallback(private val callback: PermissionRequest?) :
    DramaCheckPermissionActivity.DramaPermissionCallback {

    override fun onAllowed() {
        callback?.proceed()
    }

    override fun onRejected() {
        callback?.cancel()
    }
}
