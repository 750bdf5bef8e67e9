/*
 * Lazily creates one shared Facebook CallbackManager on first access.
 */
package com.evnora.playlet.account

import com.facebook.CallbackManager

object LoginCallbackManager {
    @JvmStatic
    val instance: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }
}
