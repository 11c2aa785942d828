package com.syvetor.drama.play

import com.blankj.utilcode.util.Utils
import unnamed.DeviceInfo3

/**
 * 设备信息
 */
object DataCenterManager {
    @JvmStatic
    fun getDeviceInfo(): DataCenterManager = this

    fun getAndroidId(): String = DeviceInfo3.getAndroidId(Utils.getApp())
}
