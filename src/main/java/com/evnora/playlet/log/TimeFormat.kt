/*
 * Formats the current time as date and time text using the device default locale.
 */
package com.evnora.playlet.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 返回 yyyy-MM-dd HH:mm:ss 对应的时间字符串
 */
object TimeFormat {

    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun nowYMDHMS(): String {
        return sdf.format(Date())
    }
}
