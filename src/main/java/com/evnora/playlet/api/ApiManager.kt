/*
 * Holds lazily created networking singletons: the Retrofit-built ApiService with a Gson converter,
 * plus the connection pool, platform trust manager, SSL socket factory and hostname verifier that
 * OkHttpProvider reads while building the client.
 */
package com.evnora.playlet.api

import com.evnora.playlet.config.NetConfig

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionPool
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.OkHostnameVerifier

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiManager {

    val api: ApiService by lazy {
        val retrofit = Retrofit.Builder().baseUrl(NetConfig.getNetServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpProvider.newApiClient())
            .build()
        retrofit.create(ApiService::class.java)
    }

    val connectionPool: ConnectionPool by lazy { ConnectionPool() }

    val trustManager: X509TrustManager by lazy { Platform.get().platformTrustManager() }

    /**
     * Built from trustManager, so the factory and the manager passed to OkHttp with it match.
     */
    val sslSocketFactory: SSLSocketFactory by lazy { Platform.get().newSslSocketFactory(trustManager) }

    val hostNameVerifier: HostnameVerifier by lazy {
        object : HostnameVerifier {
            /**
             * Delegates to OkHttp's default hostname check.
             */
            override fun verify(hostname: String, session: SSLSession): Boolean =
                OkHostnameVerifier.verify(hostname, session)
        }
    }
}
