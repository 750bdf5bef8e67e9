/*
 * Logs and reports the outcome of HTTP calls. intercept forwards the request, then records status,
 * message and timing with HttpTracker. On failure it reports the exception with the elapsed
 * wall-clock time and rethrows it.
 */
package com.evnora.playlet.api.interceptor

import com.evnora.playlet.log.AppLog
import com.evnora.playlet.stat.HttpTracker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TrackInterceptor : Interceptor {
    companion object {
        private const val TAG = "TraceInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlStr = request.url.toString()
        val trackStart = System.currentTimeMillis()

        return try {
            val response = chain.proceed(request)
            // Cost is the gap between OkHttp's sent and received timestamps for this response;
            // trackStart is used only on the exception path.
            val cost = response.receivedResponseAtMillis - response.sentRequestAtMillis
            val code = response.code

            if (response.isSuccessful) {
                // A 206 partial-content response returns here, so range requests are logged but
                // never reach HttpTracker.
                if (code == 206) {
                    // 分片多段请求上报  不处理
                    AppLog.d(TAG, "分片请求，不做埋点，url=$urlStr")
                    return response
                } else {
                    // contentLength can be -1 when the body size is unknown.
                    AppLog.d(
                        TAG,
                        " url=$urlStr, code=$code msg=${response.message} size=${response.body?.contentLength()}"
                    )
                }
            } else {
                AppLog.w(TAG, "url=$urlStr, code=$code msg=${response.message}")
            }

            // 埋点
            HttpTracker.track(
                code,
                response.message,
                cost,
                request.url.host,
                request.url.encodedPath
            )

            response
        } catch (e: Exception) {
            AppLog.e(TAG, "$TAG exception:$e, url:$urlStr \n")
            HttpTracker.trackException(
                request.url.host,
                request.url.encodedPath,
                System.currentTimeMillis() - trackStart,
                e
            )
            throw e
        }
    }
}
