/*
 * Holds an icon string plus an integer selection flag, zero by default.
 */
package com.evnora.playlet.account

data class AccountBindingBean(var icon: String) {

    var is_selected: Int = 0
}
