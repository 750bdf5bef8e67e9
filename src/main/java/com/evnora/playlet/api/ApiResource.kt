package com.evnora.playlet.api

import com.blankj.utilcode.util.ToastUtils

/**
 * 获取成功时的响应
 */
val <T> ApiResource<out T>.data: T?
    get() = (this as? ApiResource.Success)?.data

/**
 * 获取失败时的响应
 */
val ApiResource<*>.error: ApiResource.Failure?
    get() = this as? ApiResource.Failure

/**
 * 是否获取成功
 */
val ApiResource<*>.succeeded: Boolean
    get() = this is ApiResource.Success && this.data != null

/**
 * 展示请求失败的Toast
 */
fun ApiResource.Failure.showToast() = ToastUtils.showShort("$errorCode, $msg")

/**
 * 返回对应的数据，或者[fallback]
 */
fun <T> ApiResource<out T>.successOr(fallback: T): T = (this as? ApiResource.Success)?.data ?: fallback
