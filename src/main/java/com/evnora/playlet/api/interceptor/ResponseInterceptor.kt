/*
 * Strips a JSON envelope from successful HTTP responses so callers get only the payload. Non-2xx
 * responses pass through unchanged. Otherwise the body is read once and its code field is checked:
 * a 2xx code returns the data field as the new body, and any other code returns the envelope's
 * code and msg with the raw text kept as the body. Parse failures become code 500.
 */
package com.evnora.playlet.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * 响应数据拦截器，对json格式的数据进行拆包，返回真正的数据
 */
class ResponseInterceptor : Interceptor {
    companion object {
        private const val KEY_CODE = "code"
        private const val KEY_DATA = "data"
        private const val KEY_MESSAGE = "msg"
        private const val CODE_INTERNAL_ERROR=500
        private const val MESSAGE_EMPTY_BODY = "body is Empty."
        private const val MESSAGE_NETWORK_ERROR = "network error."

        private fun error(response: Response, code: Int, message: String, body: ResponseBody? = response.body): Response {
            return response
                .newBuilder()
                .code(code)
                .message(message)
                .body(body)
                .build()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            return response
        }

        val body = response.body ?: return error(
            response,
            CODE_INTERNAL_ERROR,
            MESSAGE_EMPTY_BODY
        )

        // This is declared outside the try so the catch can still return the text, because the
        // body can be read only once.
        var responseText: String? = null
        return try {
            responseText = body.string()
            val responseJSON = JSONObject(responseText)
            // A missing code counts as 500, so an envelope without it is treated as an error.
            val code = responseJSON.optInt(KEY_CODE,CODE_INTERNAL_ERROR)
            if (code in 200 until 300)  {
                // When data is absent this is an empty string, giving an empty body. An object
                // value comes back as its JSON text.
                val responseData = responseJSON.optString(KEY_DATA)
                val contentType = body.contentType()
                response.newBuilder()
                    .body(responseData.toResponseBody(contentType))
                    .build()
            } else {
                val message = responseJSON.optString(KEY_MESSAGE, MESSAGE_NETWORK_ERROR)
                error(response, code, message, responseText.toResponseBody(body.contentType()))
            }
        } catch (throwable: Throwable) {
            // Text that is not JSON, such as an HTML page, makes JSONObject throw, so it is
            // returned as-is with code 500.
            error(response, CODE_INTERNAL_ERROR, throwable.message.toString(), (responseText ?: "").toResponseBody(body.contentType()))
        }
    }
}
