/*
 * Failure extends ApiResource<Nothing>, so with covariant T it fits any ApiResource<T>.
 */
package com.evnora.playlet.api

/**
 * 接口请求结果：成功带数据，失败带错误码和信息
 */
sealed class ApiResource<out T> {
    data class Success<out T>(val data: T) : ApiResource<T>()
    data class Failure(val errorCode: Int, val msg: String?) : ApiResource<Nothing>()
}
