/*
 * Retrofit interface that POSTs a TheaterPlay body to the logger event endpoint and returns a
 * nullable BaseResponse.
 */
package com.evnora.playlet.api

import com.evnora.playlet.api.request.TheaterPlay
import com.evnora.playlet.api.response.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 日志平台帮助接口
 */
interface ApiLoggerService {

    @POST("open/logger/event")
    suspend fun loggerEvent(@Body params: TheaterPlay): BaseResponse?

}
