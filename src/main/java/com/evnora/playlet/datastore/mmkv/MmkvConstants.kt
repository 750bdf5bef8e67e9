package com.evnora.playlet.datastore.mmkv

// 1.是否已经提取过剪贴板上的内容了
const val KEY_CLIP_BOARD_CONTENT_TIME = "KEY_CLIP_BOARD_CONTENT_TIME"

// 2.是否已经预约过推送通知
const val KEY_RESERVE_NOTIFICATION = "KEY_RESERVE_NOTIFICATION"

// 3. 记录自动收藏的cid
const val KEY_VIDEO_AUTO_FAVORITE_CID = "KEY_VIDEO_AUTO_FAVORITE_CID_%s"
// 3. 记录6s自动收藏的cid
const val KEY_VIDEO_AUTO_FAVORITE_6S_CID = "KEY_VIDEO_AUTO_FAVORITE_CID_6S_%s"
