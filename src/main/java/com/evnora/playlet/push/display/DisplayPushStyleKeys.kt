/*
 * Data-map keys for notification styling; the ANDROID_KEY_ names are fields inside the JSON stored
 * under "android".
 */
package com.evnora.playlet.push.display

object DisplayPushStyleKeys {
    const val KEY_ANDROID_CONFIG = "android"
    const val ANDROID_KEY_TEMPLATE = "template"
    const val ANDROID_KEY_TITLE_TAG_IMG = "title_tag_img"
    const val ANDROID_KEY_EXPANDED_IMG = "expanded_img"
    const val KEY_IMAGE = "image"
}
