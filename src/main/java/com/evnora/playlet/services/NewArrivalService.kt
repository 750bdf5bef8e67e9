/*
 * Posts an empty request body to the new-arrivals column endpoint through the shared BaseService
 * post helper, then passes the parsed result or the ApiException on to an optional caller
 * callback.
 */
package com.evnora.playlet.services

import com.evnora.playlet.api.response.ResZoneColumnListNew
import com.zhouyou.http.callback.SimpleCallBack
import com.zhouyou.http.exception.ApiException

object NewArrivalService : BaseService() {
    private const val COLUMN_NEWARRIVALS = "column/newArrivals"
    fun fetchNewArrivals(callBack: SimpleCallBack<ResZoneColumnListNew>?=null){
        // When callBack is null the request is still sent and its outcome is dropped.
        postRequest(COLUMN_NEWARRIVALS, emptyMap<String, Any>(), ResZoneColumnListNew::class.java, object : CustomCallback<ResZoneColumnListNew>(){
            override fun onHandleSuccess(response: ResZoneColumnListNew) {
                callBack?.onSuccess(response)
            }
            override fun onHandleError(e: ApiException) {
                callBack?.onError(e)
            }
        })
    }
}
