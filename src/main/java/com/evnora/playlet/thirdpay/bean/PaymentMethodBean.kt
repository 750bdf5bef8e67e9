/*
 * Mutable data holder pairing an integer pay type with string content.
 */
package com.evnora.playlet.thirdpay.bean

data class PaymentMethodBean(var payType:Int,var payContent:String)
