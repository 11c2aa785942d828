package com.syvetor.drama.play

/**
 * 红包翻倍视频签名请求参数
 */
class RequestGetRedPacketVideoSign(
    val androidId: String,
    val type: String,
    val userCode: String
)
