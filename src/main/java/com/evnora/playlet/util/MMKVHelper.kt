/*
 * Starts MMKV with its native library loaded through ReLinker. It can also report the device's
 * primary ABI, reading a system property by reflection when needed.
 */
package com.evnora.playlet.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

object MMKVHelper {
    
    @JvmStatic
    fun initialize(context: Context) {
        MMKV.initialize(context) { libName ->
            ReLinker.loadLibrary(context, libName)
        }
    }

    @JvmStatic
    private fun getAbi(): String {
        val abis = Build.SUPPORTED_ABIS
        // SUPPORTED_ABIS is in preference order, so entry 0 is the primary ABI; a null or empty
        // array falls back to the property, then to "unknown".
        return if (abis != null && abis.isNotEmpty()) {
            abis[0]
        } else {
            getProp("ro.product.cpu.abi") ?: "unknown"
        }
    }

    /**
     * 读取系统配置信息 SystemProperties.get(key)
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    private fun getProp(key: String): String? {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val m = c.getMethod("get", String::class.java)
            m.invoke(c, key) as String?
        } catch (e: Exception) {
            null
        }
    }
}
