/*
 * Pre-downloads SVGA animations into the SVGA player's cache so later playback can load them
 * locally. A lazily created singleton passes each non-null URL in a ResConfig.SVGAFile to
 * downSVGAFile with a callback that only logs the outcome. downSVGAFile derives a cache key from
 * the URL and returns early if that key is cached. Otherwise it streams the file through the
 * shared parser's downloader and decoder.
 */
package com.evnora.playlet.common

import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.evnora.playlet.api.response.ResConfig
import com.evnora.playlet.util.LogX
import java.net.URL
import kotlin.LazyThreadSafetyMode

class SvgaAnimationManager private constructor() {

    companion object {
        val TAG: String = "SvgaAnimationManager"

        /**
         * Synchronized lazy initialisation, so concurrent first calls still share one instance.
         */
        val instance: SvgaAnimationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SvgaAnimationManager() }

        fun shareParser(): SVGAParser = SVGAParser.shareParser()
    }

    fun downAllSVGAFile(svgaFile: ResConfig.SVGAFile) {
        svgaFile.renew_expire?.let { renew_expire ->
            downSVGAFile(renew_expire, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogX.d(TAG, "==renew_expire=动画下载成功==url:::${renew_expire}")
                }

                override fun onError() {
                    LogX.d(TAG, "==renew_expire=动画下载失败==")
                }
            })
        }

        svgaFile.restore_renew?.let { restore_renew ->
            downSVGAFile(restore_renew, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogX.d(TAG, "=restore_renew==动画下载成功==url:::${restore_renew}")
                }

                override fun onError() {
                    LogX.d(TAG, "==restore_renew=动画下载失败==")
                }
            })
        }
    }

    fun downSVGAFile(url: String, callback: SVGAParser.ParseCompletion?) {
        // URL(url) throws MalformedURLException for a malformed string, and nothing here catches
        // it.
        val svgaURL = URL(url)
        val cacheKey = SVGACache.buildCacheKey(svgaURL)
        LogX.d(TAG, "===downSVGAFile 开始下载svga动画===")
        val cached = SVGACache.isCached(cacheKey)
        LogX.d(TAG, "===downSVGAFile 开始下载svga动画  cached===${cached}")
        // An already cached file returns without invoking callback, so onComplete fires only for
        // fresh downloads.
        if (cached) {
            return
        }

        val path = url.toString()
        // The decoder gets the same cacheKey that was checked above, so a later call finds the
        // file cached. A download error is only logged, and callback is not told.
        shareParser().fileDownloader.resume(svgaURL, { inputStream ->
            //这里已经是下载成功了
            shareParser().decodeFromInputStream(inputStream, cacheKey, callback, false, null, path)
        }, { exception ->
            LogX.d(TAG, "===动画下载失败==")
        })
    }
}
