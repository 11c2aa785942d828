/*
 * getDeviceInfo returns the object itself, and getAndroidId asks DeviceUtils on every call.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.DeviceUtils

/**
 * 设备信息
 */
object DataCenterManager {
    @JvmStatic
    fun getDeviceInfo(): DataCenterManager = this

    fun getAndroidId(): String = DeviceUtils.getAndroidID()
}
