package com.syvetor.basis.componentprovider.syh.bean

/** The device ids the MSA (mdid) SDK gives: the open anonymous id and the device's custom id; null when unknown. */
class MdidInfoBean(
    var oaid: String? = null,
    var cdid: String? = null
)
