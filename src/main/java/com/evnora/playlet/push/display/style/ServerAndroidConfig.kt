package com.evnora.playlet.push.display.style

/**
 * 服务端 Android 侧配置。
 *
 * - [template]：模板类型（1=小图；2=大图；其他=无图）
 * - [titleTagImg]：标题前缀标签图 URL
 * - [expandedImg]：展开用大图 URL
 */
data class ServerAndroidConfig(
    val template: Int? = null,
    val titleTagImg: String? = null,
    val expandedImg: String? = null
)
