/*
 * Parse callback that plays a parsed SVGA animation once in a given SVGAImageView and then hides
 * it. When parsing completes it attaches a playback callback, wraps the entity in a drawable, and
 * starts the animation.
 */
package com.evnora.playlet.view

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.evnora.playlet.util.LogX

class BaseRestoreSubscriptionPopPlayCommonSVGAClosure(
    private val svgaImageView: SVGAImageView?,
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // With a null view the parsed entity is simply dropped and nothing is shown.
        svgaImageView?.let { view ->
            // Hide the view and detach the callback once playback ends
            view.callback = object : SVGACallback {
                override fun onPause() {
                    LogX.d("SupportSvag", "onPause")
                }

                override fun onFinished() {
                    LogX.d("SupportSvag", "onFinished")
                    view.visibility = View.GONE
                    // Clearing the callback here means the same listener is not kept on the view
                    // after it has been hidden.
                    view.callback = null
                }

                override fun onRepeat() {

                }

                override fun onStep(frame: Int, percentage: Double) {

                }
            }
            // The callback is assigned before startAnimation, so the finish event of this run
            // reaches the hiding logic above.
            val drawable = SVGADrawable(videoItem)
            view.setImageDrawable(drawable)
            view.startAnimation()
        }
    }

    /**
     * A parse failure leaves the view exactly as it was.
     */
    override fun onError() {

    }
}
