package com.evnora.playlet.user.di

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object UserFragmentDi {

    // Builds fresh options on every access: avatars are drawn with rounded corners of radius 90
    @JvmStatic
    val avatarRequestOptions: RequestOptions
        get() = RequestOptions()
            .transform(RoundedCorners(90))

}
