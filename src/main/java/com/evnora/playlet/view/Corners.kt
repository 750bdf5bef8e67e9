package com.evnora.playlet.view

class Corners {
    var topLeft: Float = Float.NaN
    var topRight: Float = Float.NaN
    var bottomLeft: Float = Float.NaN
    var bottomRight: Float = Float.NaN
    var radius = 0f

    // Uses this value when positive, otherwise falls back to the shared radius
    internal fun Float.orRadius() = takeIf { it > 0f } ?: radius
}
