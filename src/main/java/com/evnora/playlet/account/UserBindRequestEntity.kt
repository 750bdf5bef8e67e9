package com.evnora.playlet.account

/**
 * 绑定第三发账号的数据
 */

data class UserBindRequestEntity(
    var login_type: Int,
    var open_id: String,
    var email: String,
    var name: String,
    var avatar: String
)
