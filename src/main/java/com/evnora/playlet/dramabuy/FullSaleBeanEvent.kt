/*
 * Event data that carries a request type and a theater id, both as integers.
 */
package com.evnora.playlet.dramabuy

data class FullSaleBeanEvent(val requestType: Int,val theater_id: Int)
