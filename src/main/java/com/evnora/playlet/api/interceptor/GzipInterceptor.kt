/*
 * Gzip-compresses request bodies before they are sent. intercept checks the body type: a JSON body
 * is read back as a UTF-8 string, and a form body is first rebuilt as a JSON object of its fields.
 * Either string then goes through createGzipRequestBody, and the request keeps its method but
 * carries the compressed bytes. Any other body type, or no body, passes through unchanged.
 */
package com.evnora.playlet.api.interceptor

import lib.stat.polaris.PolarisStatGsonUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

/**
 * GZIP请求拦截器
 */
class GzipInterceptor : Interceptor {
    /**
     * Encodes the string as UTF-8, compresses it in memory and labels the result
     * application/octet-stream, so the original JSON or form content type is not kept.
     */
    private fun createGzipRequestBody(data: String): RequestBody {
        val byteArrayOutputStream = ByteArrayOutputStream()
        GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
            gzipOutputStream.write(data.toByteArray())
            // finish writes the remaining deflate output and the gzip trailer, and use closes the
            // stream before the buffer is copied out.
            gzipOutputStream.finish()
        }

        return byteArrayOutputStream.toByteArray().toRequestBody(
            "application/octet-stream".toMediaType()
        )
    }

    private fun isJsonRequestBody(requestBody: RequestBody): Boolean {
        return requestBody.contentType()?.let {
            "application" == it.type && "json" == it.subtype
        } ?: false
    }

    @Throws(IOException::class)
    private fun parseRequestBodyJson(requestBody: RequestBody): String {
        val buffer = Buffer().also { requestBody.writeTo(it) }
        return buffer.readUtf8()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // 处理请求体
        request.body?.let { body ->
            when {
                isJsonRequestBody(body) -> {
                    // JSON请求体的Gzip压缩
                    val jsonBody = parseRequestBodyJson(body)
                    val gzipRequestBody = createGzipRequestBody(jsonBody)
                    request = request.newBuilder()
                        .method(request.method, gzipRequestBody)
                        .build()
                }

                body is FormBody -> {
                    // Form表单请求体的Gzip压缩
                    val formMap = HashMap<String, String>()
                    // A HashMap keeps one value per name, so a repeated form field ends up with
                    // its last value, and field order is not kept in the JSON.
                    repeat(body.size) { i ->
                        formMap[body.name(i)] = body.value(i)
                    }
                    val jsonBody = PolarisStatGsonUtils.toJson(formMap)
                    val gzipRequestBody = createGzipRequestBody(jsonBody)
                    request = request.newBuilder()
                        .method(request.method, gzipRequestBody)
                        .build()
                }
            }
        }

        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "GzipInterceptor"
    }
}
