package com.evnora.playlet.popup.bean

/** One line of the user upgrade list (HTML text) */
data class UserGradeBean(
    var userName: String,
)
