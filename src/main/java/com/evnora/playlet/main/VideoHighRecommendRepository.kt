/*
 * Uploads a recommendation event with the theater ids, sent as a single string such as "[1, 2, 3]"
 * from contentToString, and the recommend type.
 */
package com.evnora.playlet.main

import com.evnora.playlet.api.ApiManager

class VideoHighRecommendRepository {
    suspend fun uploadVideoHighRecommend(recommend_type:Int, intArray:IntArray){
        val mapParams = mutableMapOf<String, Any>().apply {
            put("theater_ids", intArray.contentToString())
            put("recommend_type", recommend_type)
        }
        ApiManager.api.uploadVideoHighRecommend(mapParams)
    }
}
