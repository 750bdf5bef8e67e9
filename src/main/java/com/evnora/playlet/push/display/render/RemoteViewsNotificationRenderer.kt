/*
 * Renders pushes as custom collapsed and expanded RemoteViews inside DecoratedCustomViewStyle, in
 * two passes. renderInitial binds with every bitmap set to null, so tag and cover stay hidden and
 * only text shows. renderFinal first rounds the corners of the loaded covers, then binds the same
 * layouts with them. Both passes create fresh RemoteViews, choose layouts through
 * NotificationLayoutSelector, wire the root and CTA click intents, and finish in the shared
 * builder method.
 */
package com.evnora.playlet.push.display.render

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.media.RingtoneManager
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.evnora.playlet.R
import com.evnora.playlet.log.AppLog
import com.evnora.playlet.push.display.DisplayPushPayload
import com.evnora.playlet.push.display.style.DisplayTemplate

object RemoteViewsNotificationRenderer: NotificationRenderer {
        private const val TAG = "PushRemoteViews"

        override fun renderInitial(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            ctaPendingIntent: PendingIntent
        ): NotificationCompat.Builder {
            val collapsed = RemoteViews(context.packageName, collapsedLayoutRes(payload))
            val expanded = RemoteViews(context.packageName, expandedLayoutRes(payload))
            bindText(context, collapsed, payload, expanded = false)
            bindText(context, expanded, payload, expanded = true)
            // With null bitmaps, bindImages hides iv_tag and iv_cover whatever the style requests.
            bindImages(context, collapsed, payload, null, null, null, expanded = false)
            bindImages(context, expanded, payload, null, null, null, expanded = true)
            collapsed.setOnClickPendingIntent(R.id.push_root, clickPendingIntent)
            expanded.setOnClickPendingIntent(R.id.push_root, clickPendingIntent)
            // The CTA targets differ by layout: the collapsed view wires the iv_cta image, and the
            // expanded view wires the tv_cta text.
            collapsed.setOnClickPendingIntent(R.id.iv_cta, ctaPendingIntent)
            expanded.setOnClickPendingIntent(R.id.tv_cta, ctaPendingIntent)

            return buildBaseNotificationBuilder(context, channelId, payload, clickPendingIntent, collapsed, expanded)
        }

        override fun renderFinal(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            ctaPendingIntent: PendingIntent,
            tagBitmap: Bitmap?,
            coverBitmap: Bitmap?,
            expandedCoverBitmap: Bitmap?
        ): NotificationCompat.Builder {
            // Rounding runs before binding, so both views get the same rounded cover; a null input
            // stays null.
            val decoratedCovers = decorateCoverBitmaps(context, payload, coverBitmap, expandedCoverBitmap)
            val safeCover = decoratedCovers.cover
            val safeExpandedCover = decoratedCovers.expandedCover
            val collapsed = RemoteViews(context.packageName, collapsedLayoutRes(payload))
            val expanded = RemoteViews(context.packageName, expandedLayoutRes(payload))
            bindText(context, collapsed, payload, expanded = false)
            bindText(context, expanded, payload, expanded = true)
            // The collapsed view never receives the expanded cover; only the expanded view of the
            // BigImage template can use it.
            bindImages(context, collapsed, payload, tagBitmap, safeCover, null, expanded = false)
            bindImages(context, expanded, payload, tagBitmap, safeCover, safeExpandedCover, expanded = true)
            collapsed.setOnClickPendingIntent(R.id.push_root, clickPendingIntent)
            expanded.setOnClickPendingIntent(R.id.push_root, clickPendingIntent)
            collapsed.setOnClickPendingIntent(R.id.iv_cta, ctaPendingIntent)
            expanded.setOnClickPendingIntent(R.id.tv_cta, ctaPendingIntent)

            return buildBaseNotificationBuilder(context, channelId, payload, clickPendingIntent, collapsed, expanded)
        }

        private fun decorateCoverBitmaps(
            context: Context,
            payload: DisplayPushPayload,
            coverBitmap: Bitmap?,
            expandedCoverBitmap: Bitmap?
        ): DecoratedCovers {
            // The radius is computed once and shared by both covers.
            val cornerRadiusPx = resolveNotificationImageCornerRadiusPx(context)
            return DecoratedCovers(
                cover = coverBitmap?.let { roundCorners(it, cornerRadiusPx) },
                expandedCover = expandedCoverBitmap?.let { roundCorners(it, cornerRadiusPx) }
            )
        }

        /**
         * Holds the rounded covers; each field is null exactly when its input bitmap was null.
         */
        data class DecoratedCovers(
            val cover: Bitmap?,
            val expandedCover: Bitmap?
        )

        private fun resolveNotificationImageCornerRadiusPx(context: Context): Float {
            /**
             * Converts 8 dp to pixels; at density 2.75 this gives 22 px.
             */
            return context.resources.displayMetrics.density * 8f
        }

        private fun roundCorners(src: Bitmap, radiusPx: Float): Bitmap {
            // A non-positive radius or an empty bitmap returns the source object itself, not a
            // copy.
            if (radiusPx <= 0f || src.width <= 0 || src.height <= 0) return src

            // Sources in another config, such as RGB_565, are copied to ARGB_8888 for the shader;
            // the copy is immutable because it is only read.
            val safeSrc = if (src.config == Bitmap.Config.ARGB_8888) src else src.copy(Bitmap.Config.ARGB_8888, false)
            // A separate output with alpha keeps the area outside the rounded rectangle
            // transparent.
            val output = Bitmap.createBitmap(safeSrc.width, safeSrc.height, Bitmap.Config.ARGB_8888)
            output.setHasAlpha(true)

            val canvas = Canvas(output)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                isFilterBitmap = true
                isDither = true
                shader = BitmapShader(
                    safeSrc,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
            }

            // The radius is capped at half the shorter side. For example, a 300×40 px image with a
            // 22 px radius is drawn with 20 px, so the corner arcs cannot overlap.
            val clampedRadius = radiusPx.coerceAtMost((minOf(output.width, output.height) / 2f).coerceAtLeast(0f))
            // The rectangle is inset half a pixel on each edge, so the anti-aliased border falls
            // inside the bitmap.
            val rect = RectF(0.5f, 0.5f, output.width - 0.5f, output.height - 0.5f)
            canvas.drawRoundRect(rect, clampedRadius, clampedRadius, paint)
            return output
        }

        private fun collapsedLayoutRes(payload: DisplayPushPayload): Int {
            return NotificationLayoutSelector.collapsedLayoutRes(payload)
        }

        private fun expandedLayoutRes(payload: DisplayPushPayload): Int {
            return NotificationLayoutSelector.expandedLayoutRes(payload)
        }

        private fun buildBaseNotificationBuilder(
            context: Context,
            channelId: String,
            payload: DisplayPushPayload,
            clickPendingIntent: PendingIntent,
            collapsed: RemoteViews,
            expanded: RemoteViews
        ): NotificationCompat.Builder {
            // Title and body are also set as standard text alongside the custom views. The
            // collapsed and expanded RemoteViews replace the content shown by the system.
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setColor(ContextCompat.getColor(context, R.color.color_FF2334))
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(clickPendingIntent)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(collapsed)
                .setCustomBigContentView(expanded)
        }

        private fun bindText(
            context: Context,
            views: RemoteViews,
            payload: DisplayPushPayload,
            expanded: Boolean
        ) {
            // A null title becomes empty text; the body is set as it is.
            views.setTextViewText(R.id.tv_title, payload.title ?: "")
            views.setTextViewText(R.id.tv_body, payload.body)
            val ctaText = payload.style.ctaText
            // A blank CTA hides tv_cta in both layouts, but cta_content and the collapsed iv_cta
            // are left as the layout defines them. In the collapsed view, a non-blank CTA changes
            // nothing here.
            if (ctaText.isBlank()) {
                views.setViewVisibility(R.id.tv_cta, View.GONE)
            } else {
                if (expanded) {
                    views.setViewVisibility(R.id.cta_content, View.VISIBLE)
                    views.setTextViewText(R.id.tv_cta, ctaText)
                    AppLog.i(TAG, "setImageViewResource ${payload.style.ctaTextIcon}")
                    // ctaTextIcon is a drawable resource id; 0 means no icon, and the icon view is
                    // then hidden.
                    if (payload.style.ctaTextIcon != 0) {
                        views.setViewVisibility(R.id.iv_cta_icon, View.VISIBLE)
                        views.setImageViewResource(R.id.iv_cta_icon, payload.style.ctaTextIcon)
                    } else {
                        views.setViewVisibility(R.id.iv_cta_icon, View.GONE)
                    }
                }

            }
        }

        private fun bindImages(
            context: Context,
            views: RemoteViews,
            payload: DisplayPushPayload,
            tagBitmap: Bitmap?,
            coverBitmap: Bitmap?,
            expandedCoverBitmap: Bitmap?,
            expanded: Boolean
        ) {
            val needTag = payload.style.shouldShowTitleTag()
            // The tag shows only when the style asks for it and its bitmap loaded; a requested tag
            // without a bitmap is hidden, as in renderInitial.
            if (!needTag) {
                views.setViewVisibility(R.id.iv_tag, View.GONE)
            } else if (tagBitmap != null) {
                views.setViewVisibility(R.id.iv_tag, View.VISIBLE)
                views.setImageViewBitmap(R.id.iv_tag, tagBitmap)
            } else {
                views.setViewVisibility(R.id.iv_tag, View.GONE)
            }

            // 大图模板的展开态优先使用展开大图，其余情况使用普通封面
            val needCover = if (expanded && payload.style.template == DisplayTemplate.BigImage) {
                payload.style.shouldShowExpandedCover()
            } else {
                payload.style.shouldShowCover()
            }
            if (!needCover) {
                views.setViewVisibility(R.id.iv_cover, View.GONE)
            } else {
                // This inverts the needCover condition. The expanded BigImage view falls back to
                // the regular cover when the expanded bitmap is null.
                val bitmap = if (!expanded || payload.style.template != DisplayTemplate.BigImage) {
                    coverBitmap
                } else {
                    (expandedCoverBitmap ?: coverBitmap)
                }
                // A requested cover with no bitmap is hidden, just like a cover that is not
                // requested.
                if (bitmap != null) {
                    views.setViewVisibility(R.id.iv_cover, View.VISIBLE)
                    views.setImageViewBitmap(R.id.iv_cover, bitmap)
                } else {
                    views.setViewVisibility(R.id.iv_cover, View.GONE)
                }
            }

            AppLog.i(TAG, "bind views tag=$needTag cover=$needCover")
        }
    }
