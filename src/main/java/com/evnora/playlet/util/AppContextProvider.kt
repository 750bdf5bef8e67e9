package com.evnora.playlet.util

import android.content.Context

object AppContextProvider {
    lateinit var context : Context
}
