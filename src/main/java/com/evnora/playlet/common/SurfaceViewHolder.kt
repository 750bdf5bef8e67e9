/*
 * Supplies a SurfaceHolder, such as one passed to QYDramaListPlayer.setDisplay.
 */
package com.evnora.playlet.common

import android.view.SurfaceHolder

interface SurfaceViewHolder {
    fun getSurfaceHolder(): SurfaceHolder
}
