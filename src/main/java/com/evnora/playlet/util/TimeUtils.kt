/*
 * Turns epoch timestamps into same-day checks, countdown clocks and relative "ago" labels.
 * isSameDay compares year and day-of-year in one time zone. Both countdown methods split a span of
 * seconds into days, hours, minutes and seconds, and print only the day count once a full day
 * remains. Both timeAgo overloads sort elapsed seconds into just-now, minutes, hours or days,
 * using string resources from HelpUtils. timeAgoInUTC parses UTC text and passes the Date to the
 * Date overload.
 */
package com.evnora.playlet.util

import com.evnora.playlet.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     *  判断俩个时间戳(毫秒)是否是同一天 使用系统默认时区
     *  @param time1 毫秒
     *  @param time2 毫秒
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long) = isSameDay(time1, time2, TimeZone.getDefault())


    /**
     *  判断俩个时间戳(毫秒)是否是同一天并且使用指定的时区
     *  @param time1 毫秒
     *  @param time2 毫秒
     *  @param timeZone 时区
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long, timeZone: TimeZone): Boolean {
        // Both calendars use the same zone, so the day changes at that zone's midnight: 23:30 and
        // 00:30 the next morning give different DAY_OF_YEAR values. YEAR is also checked because
        // day-of-year numbers repeat every year.
        val calendar1: Calendar = Calendar.getInstance(timeZone)
        calendar1.timeInMillis = time1

        val calendar2: Calendar = Calendar.getInstance(timeZone)
        calendar2.timeInMillis = time2
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     *  判断是否是今天
     *  @param timestamp 时间戳(毫秒)
     */
    fun isToday(timestamp: Long) = isSameDay(timestamp, System.currentTimeMillis())

    /**
     * diff is in seconds. Example: 3725 gives hour 1, minute 62 % 60 = 2 and second 5, so
     * "01:02:05". 90000 gives day 1 and prints just "1", dropping the hours.
     */
    @JvmStatic
    fun timeAfter2(diff: Long): String {
        if (diff < 0) {
            return "00:00:00"
        }
        val second: Long = diff % 60
        val minute: Long = diff / 60 % 60
        val hour: Long = diff / 60 / 60 % 24
        val day: Long = diff / 60 / 60 / 24

        return if (day > 0) {
            String.format(Locale.ENGLISH, "%d", day)
        } else if (hour > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
        } else if (minute > 0) {
            String.format(Locale.ENGLISH, "00:%02d:%02d", minute, second)
        } else {
            String.format(Locale.ENGLISH, "00:00:%02d", second)
        }
    }

    /**
     * time is an epoch in seconds, not milliseconds, because it is compared with the current time
     * divided by 1000. The remaining seconds are formatted as in timeAfter2, so time = now + 59
     * gives "00:00:59".
     */
    @JvmStatic
    fun timeAfter(time: Long): String {
        val miao: Long = System.currentTimeMillis() / 1000
        val result: Long = time - miao

        if (result < 0) {
            return "00:00:00"
        }
        val second: Long = result % 60
        val minute: Long = result / 60 % 60
        val hour: Long = result / 60 / 60 % 24
        val day: Long = result / 60 / 60 / 24

        return if (day > 0) {
            String.format(Locale.ENGLISH, "%d", day)
        } else if (hour > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
        } else if (minute > 0) {
            String.format(Locale.ENGLISH, "00:%02d:%02d", minute, second)
        } else {
            String.format(Locale.ENGLISH, "00:00:%02d", second)
        }
    }


    /**
     * Integer division truncates, so 119 s gives min 1 and the singular minute string, and 86399 s
     * gives hour 23. A future date makes the elapsed time negative, which is below 60 and falls
     * into the "just" branch.
     */
    fun timeAgo(date: Date): String {
        var currentTime = 0L
        val curDate = Date()
        currentTime = curDate.time - date.time
        currentTime = currentTime / 1000
        val min = currentTime / 60
        val hour = min / 60
        val day = hour / 24

        return if (currentTime < 60) {
            HelpUtils.getString(R.string.s_code_just)
        } else if (min < 60) {
            // The singular resource is picked only when the count is exactly 1. The Long is
            // formatted with Locale.ENGLISH, so the digits stay ASCII whatever the device
            // language.
            val resStr = HelpUtils.getString(if (min == 1L) R.string.s_code_minute_ago else R.string.s_code_minutes_ago)
            String.format(Locale.ENGLISH, resStr, min)
        } else if (hour < 24) {
            val resStr =
                HelpUtils.getString(if (hour == 1L) R.string.s_code_hour_ago else R.string.s_code_hours_ago)
            String.format(Locale.ENGLISH, resStr, hour)
        } else {
            val resStr = HelpUtils.getString(if (day == 1L) R.string.s_code_day_ago else R.string.s_code_days_ago)
            String.format(Locale.ENGLISH, resStr, day)
        }
    }

    /**
     *  距今多久
     *  @param time 时间戳(毫秒)
     */
    @JvmStatic
    fun timeAgo(time: Long): String {
        // Uses the same buckets as the Date overload, but takes a millisecond timestamp and
        // measures against System.currentTimeMillis.
        var currentTime = System.currentTimeMillis() - time
        currentTime /= 1000
        val min = currentTime / 60
        val hour = min / 60
        val day = hour / 24

        return if (currentTime < 60) {
            HelpUtils.getString(R.string.s_code_just)
        } else if (min < 60) {
            val resStr = HelpUtils.getString(if (min == 1L) R.string.s_code_minute_ago else R.string.s_code_minutes_ago)
            String.format(Locale.ENGLISH, resStr, min)
        } else if (hour < 24) {
            val resStr =
                HelpUtils.getString(if (hour == 1L) R.string.s_code_hour_ago else R.string.s_code_hours_ago)
            String.format(Locale.ENGLISH, resStr, hour)
        } else {
            val resStr = HelpUtils.getString(if (day == 1L) R.string.s_code_day_ago else R.string.s_code_days_ago)
            String.format(Locale.ENGLISH, resStr, day)
        }
    }

    /**
     *  使用UTC 格式化
     */
    fun timeAgoInUTC(utcDateStr: String): String {

        // The wall-clock text is read as UTC, so the parsed instant does not depend on the
        // device's time zone.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return try {
            // Text that cannot be parsed throws ParseException and the method returns "none". A
            // null result is replaced by the current time, which timeAgo reports as the "just"
            // string.
            val utcDate = inputFormat.parse(utcDateStr)
            timeAgo(utcDate ?: Date())
        } catch (e: ParseException) {
            e.printStackTrace()
            "none"
        }
    }
}
