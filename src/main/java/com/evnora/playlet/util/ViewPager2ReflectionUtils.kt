/*
 * Gets the RecyclerView inside a ViewPager2 by reflection. It first reads the field named
 * mRecyclerView, searching up the class chain. If that finds nothing, it scans fields declared on
 * the runtime class for the first RecyclerView value. Every failure is swallowed and ends in null,
 * so callers must handle a null result.
 */
package com.evnora.playlet.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.Field

object ViewPager2ReflectionUtils {

    /**
     * The superclass loop is needed because getDeclaredField only sees fields declared on that
     * exact class. After Object there is no superclass, so the loop ends with null.
     */
    private fun findField(clazz: Class<*>?, fieldName: String): Field? {
        var currentClazz = clazz
        while (currentClazz != null) {
            try {
                return currentClazz.getDeclaredField(fieldName)
            } catch (e: NoSuchFieldException) {
                // 如果当前类没有找到，继续查找父类
                currentClazz = currentClazz.superclass
            }
        }
        return null // 如果在整个继承链中都没有找到，则返回null
    }

    private fun getAllRecyclerViewFromFields(viewPager2: ViewPager2): RecyclerView? {
        try {
            // Unlike findField, this checks only the runtime class, not its superclasses. The
            // first RecyclerView in reflection order wins, and Java does not fix that order.
            val fields = viewPager2.javaClass.declaredFields
            for (field in fields) {
                // Access must be opened to read private fields. Any exception aborts the whole
                // scan and returns null.
                field.isAccessible = true
                val fieldValue = field.get(viewPager2)
                if (fieldValue is RecyclerView) {
                    return fieldValue
                }
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    private fun getFieldValue(obj: Any, fieldName: String): Any? {
        try {
            val field = findField(obj.javaClass, fieldName)
            if (field != null) {
                field.isAccessible = true
                return field.get(obj)
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    // 获取 RecyclerView
    fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
        try {
            val possibleFieldNames = listOf("mRecyclerView")

            for (fieldName in possibleFieldNames) {
                val fieldValue = getFieldValue(viewPager2, fieldName)
                if (fieldValue is RecyclerView) {
                    return fieldValue
                }
            }

            // 如果所有字段名都找不到，返回 ViewPager2 中找到的第一个 RecyclerView 实例
            return getAllRecyclerViewFromFields(viewPager2)
        } catch (ignore: Exception) {
        }
        return null
    }
}
