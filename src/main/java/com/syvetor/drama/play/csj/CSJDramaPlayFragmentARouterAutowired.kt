/*
 * Copies five values from the fragment's arguments Bundle into CSJDramaPlayFragment fields when
 * ARouter injects it. Each getter passes the field's current value as its default, so a missing
 * key leaves that field unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * ARouter 参数注入类：从 arguments 读取参数写入 CSJDramaPlayFragment 的字段。
 * 类名由 ARouter 按名称查找，不能改动。
 */
class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        // The cast and each arguments!! require the target to be a CSJDramaPlayFragment with
        // arguments set, or inject throws.
        val fragment = target as CSJDramaPlayFragment
        fragment.dramaId = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.dramaId)
        fragment.moduleName = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleName)
        // moduleOrder is read as an Int, while the other four fields are read as Strings.
        fragment.moduleOrder = fragment.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleOrder)
        fragment.searchKeywords = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.searchKeywords)
        fragment.continueEntrance = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.continueEntrance)
    }
}
