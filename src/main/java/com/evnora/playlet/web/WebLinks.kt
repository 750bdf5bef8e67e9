/*
 * Holds fixed addresses of the terms-of-service and privacy-policy pages.
 */
package com.evnora.playlet.web

object WebLinks {
    /**
     * JvmStatic gives Java callers a static getter for each value.
     */
    @JvmStatic
    val TERMS_SERVICE: String = "https://playlet-app.example/terms/service.html"

    @JvmStatic
    val TERMS_PRIVACY: String = "https://playlet-app.example/terms/privacyPolicy.html"
}
