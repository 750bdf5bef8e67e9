/*
 * Rewrites each outgoing request into a signed JSON POST. intercept gathers the account base
 * parameters, then the fields of a JSON or form body, adds a timestamp in seconds, signs the set
 * and replaces the body with the merged map serialized as JSON. The two private helpers detect and
 * read back a JSON body for that merge.
 */
package com.evnora.playlet.api.interceptor

import com.evnora.playlet.config.NetConfig
import com.evnora.playlet.mgr.NetMgr
import com.evnora.playlet.module.AccountModule
import com.evnora.playlet.util.GsonUtils
import com.evnora.playlet.util.XGMd5
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class CommonParamsInterceptor : Interceptor {

    private fun isJsonRequestBody(requestBody: RequestBody): Boolean {
        return requestBody.contentType()?.let {
            "application" == it.type && "json" == it.subtype
        } ?: false
    }

    @Throws(IOException::class)
    private fun parseRequestBodyJson(requestBody: RequestBody): Map<String, Any> {
        val buffer = Buffer().also { requestBody.writeTo(it) }
        return GsonUtils.fromLocalJson<Map<String, Any>>(
            buffer.readUtf8(),
            Map::class.java
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val commParams = mutableMapOf<String, Any>()

        // 添加公共参数
        AccountModule.getInstance().GetBaseHttpParams()?.apply {
            urlParamsMap?.takeIf { it.isNotEmpty() }?.forEach { (key, value) ->
                commParams[key] = value
            }
        }

        // 处理请求体
        chain.request().body?.let { body ->
            when {
                isJsonRequestBody(body) -> {
                    // Body fields are merged after the account parameters, so a body key with the
                    // same name replaces the common value.
                    commParams.putAll(parseRequestBodyJson(body))
                }
                body is FormBody -> {
                    repeat(body.size) { i ->
                        commParams[body.name(i)] = body.value(i)
                    }
                }
            }
        }

        // 添加时间戳和签名
        commParams["timestamp"] = System.currentTimeMillis() / 1000

        // Only key names enter the signature, not their values: the keys a, b and timestamp sort
        // and join to abtimestamp. A sign key carried in from the body is skipped.
        val restParams = commParams.keys
            .sorted()
            .filterNot { it == "sign" }
            .joinToString("")

        val sign = "8000" + XGMd5.md5(restParams) + NetConfig.GetSignatureKey()
        // The stored sign is a second MD5 taken over the prefixed first hash plus the signature
        // key. It overwrites any sign that came from the body.
        commParams["sign"] = XGMd5.md5(sign)

        // 构建新请求
        val newRequest = chain.request().newBuilder()
            .addHeader("app-version", "3.17.5")
            .addHeader("timezone", NetMgr.getInstance().GetTimeZone().toString())
            .post(
                GsonUtils.toJson(commParams).toRequestBody(
                    "application/json;charset=utf-8".toMediaType()
                )
            )
            .build()

        // The request built above always goes out as POST, whatever its original method, with the
        // JSON body replacing any form encoding.
        return chain.proceed(newRequest)
    }
}
