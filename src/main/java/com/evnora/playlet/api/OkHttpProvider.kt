/*
 * Builds a new OkHttpClient on each call, which ApiManager uses for Retrofit, sharing ApiManager's
 * connection pool, TLS settings and hostname verifier. Interceptors run in the order they are
 * added: tracking, common parameters, logging, Chucker in debug, response handling, then
 * EncryptInterceptor. Requests reach logging and Chucker before EncryptInterceptor sees them.
 * Responses come back through EncryptInterceptor first.
 */
package com.evnora.playlet.api

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.evnora.playlet.api.interceptor.CommonParamsInterceptor
import com.evnora.playlet.api.interceptor.EncryptInterceptor
import com.evnora.playlet.api.interceptor.ResponseInterceptor
import com.evnora.playlet.api.interceptor.TrackInterceptor
import com.evnora.playlet.debug.DebugConfig
import com.evnora.playlet.log.NetworkTracker

import java.util.concurrent.TimeUnit

import me.goldze.mvvmhabit.base.BaseApplication

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpProvider {

    /**
     * 通用Api请求的OkHttpClient实例
     */
    fun newApiClient(): OkHttpClient = OkHttpClient.Builder().apply {
        // 埋点
        addInterceptor(TrackInterceptor())
        // 公共参数拦截
        addInterceptor(CommonParamsInterceptor())
        // 连接池
        connectionPool(ApiManager.connectionPool)
        // 主机名验证
        hostnameVerifier(ApiManager.hostNameVerifier)
        // https
        sslSocketFactory(ApiManager.sslSocketFactory, ApiManager.trustManager)
        // 读取超时
        readTimeout(15000L, TimeUnit.MILLISECONDS)
        // 写入超时
        writeTimeout(15000L, TimeUnit.MILLISECONDS)
        // 连接超时
        connectTimeout(15000L, TimeUnit.MILLISECONDS)

        // Routes each log line to NetworkTracker.track.
        val loggingInterceptor =
            HttpLoggingInterceptor { message -> NetworkTracker.track(message) }
        // Debug builds log full headers and bodies, while other builds log only request and
        // response lines.
        loggingInterceptor.level = if (DebugConfig.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        // 添加内置的打印日志的拦截器
        addInterceptor(loggingInterceptor)

        // chuker 网络监控
        if (DebugConfig.isDebug()) {
            // Chucker needs a Context, which is taken from the BaseApplication instance.
            addInterceptor(ChuckerInterceptor(BaseApplication.getInstance()))
        }
        // 响应处理
        addInterceptor(ResponseInterceptor())
        // 请求加解密
        addInterceptor(EncryptInterceptor())
    }.build()
}
