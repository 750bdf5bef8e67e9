/*
 * Builds and shows custom toasts whose view is a styled TextView instead of the default toast
 * layout. Every public overload fills in defaults (isVip false, Gravity.BOTTOM, or a string
 * resource resolved to text) and ends in show, which sends the call to showVip or showNotVip. Both
 * builders create the Toast and its TextView from the application context, use 12sp text and place
 * the toast 80dp from the chosen edge. The VIP variant draws an icon in front of the text and
 * always sits at the bottom.
 */
package com.evnora.playlet.video.toast

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evnora.playlet.R

object ToastUtils {

    @JvmStatic
    fun showShort(context: Context, text: CharSequence) {
        // The overload chain runs showShort(context, text, false), then Gravity.BOTTOM, then show
        // with Toast.LENGTH_SHORT.
        showShort(context, text, false)
    }

    @JvmStatic
    fun showLong(context: Context, text: CharSequence) {
        showLong(context, text, false)
    }

    @JvmStatic
    fun showShort(context: Context, text: CharSequence, isVip: Boolean) {
        showShort(context, text, isVip, Gravity.BOTTOM)
    }

    @JvmStatic
    fun showShort(context: Context, text: CharSequence, isVip: Boolean, gravity: Int) {
        show(context, text, Toast.LENGTH_SHORT, isVip, gravity)
    }

    @JvmStatic
    fun showLong(context: Context, text: CharSequence, isVip: Boolean) {
        showLong(context, text, isVip, Gravity.BOTTOM)
    }

    @JvmStatic
    fun showLong(context: Context, text: CharSequence, isVip: Boolean, gravity: Int) {
        show(context, text, Toast.LENGTH_LONG, isVip, gravity)
    }

    @JvmStatic
    fun showLong(context: Context, id: Int) {
        showLong(context, id, false)
    }

    @JvmStatic
    fun showLong(context: Context, id: Int, isVip: Boolean) {
        showLong(context, id, isVip, Gravity.BOTTOM)
    }

    @JvmStatic
    fun showLong(context: Context, id: Int, isVip: Boolean, gravity: Int) {
        // The resource id is resolved with the caller's context before anything else runs, so an
        // unknown id throws here and no toast is shown.
        val text = context.getString(id)
        show(context, text, Toast.LENGTH_LONG, isVip, gravity)
    }

    @JvmStatic
    fun show(context: Context, text: CharSequence, duration: Int, isVip: Boolean, gravity: Int = Gravity.BOTTOM) {
        // isVip alone picks the builder; duration is passed through unchanged to either one.
        if (isVip) {
            showVip(context, text, duration)
        } else {
            showNotVip(context, text, duration, gravity)
        }
    }

    /**
     * 显示一个提示Toast
     *
     * @param context  Context 上下文对象
     * @param msg      CharSequence 提示内容
     * @param duration int 显示时长
     */
    @JvmStatic
    fun showNotVip(context: Context, msg: CharSequence, duration: Int, gravity: Int = Gravity.BOTTOM) {
        // Both the Toast and its TextView are built from the application context, so the caller's
        // context is used only to reach it.
        val applicationContext = context.applicationContext
        val toast = Toast(applicationContext)
        val tvMsg = TextView(applicationContext)
        tvMsg.background = ContextCompat.getDrawable(applicationContext, R.drawable.bg_video_toast)
        tvMsg.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))

        // Padding comes from two dimen resources: dp_10 for top and bottom, dp_12 for left and
        // right.
        val padding = applicationContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        val paddingSize = applicationContext.resources.getDimensionPixelSize(R.dimen.dp_12)
        tvMsg.setPadding(paddingSize, padding, paddingSize, padding)
        tvMsg.text = msg
        tvMsg.textSize = 12f
        toast.view = tvMsg
        toast.duration = duration
        // The y offset is 80dp converted to pixels; at a density of 2.0 that is 160px, measured
        // away from the edge that gravity selects.
        toast.setGravity(gravity, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, applicationContext.resources.displayMetrics).toInt())
        toast.show()
    }

    /**
     * 显示一个进入会员的Toast
     *
     * @param context  Context
     * @param msg      CharSequence
     * @param duration int
     */
    @JvmStatic
    fun showVip(context: Context, msg: CharSequence, duration: Int) {
        val applicationContext = context.applicationContext
        val toast = Toast(applicationContext)
        val tvMsg = TextView(applicationContext)
        tvMsg.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The message gets three leading spaces; for "Hi" the builder holds "   Hi", and only
        // index 0 is later covered by the icon, so two spaces remain as a gap before the text.
        val sbs = SpannableStringBuilder("$SPACE$msg")
        val drawable = ContextCompat.getDrawable(applicationContext, R.drawable.icon_pass_2)
        // If the drawable can't be loaded, no span is set and the text shows with its three
        // leading spaces and no icon.
        if (drawable != null) {
            // ImageSpan sizes itself from the drawable's bounds, so they are set to 44dp by 16dp
            // in pixels before the span is created.
            drawable.setBounds(0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, applicationContext.resources.displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, applicationContext.resources.displayMetrics).toInt())
            val span = ImageSpan(drawable)
            sbs.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tvMsg.background = ContextCompat.getDrawable(applicationContext, R.drawable.bg_svip_toast)
        tvMsg.setTextColor(ContextCompat.getColor(applicationContext, R.color.hot))
        val padding = applicationContext.resources.getDimensionPixelSize(R.dimen.dp_10)
        // The horizontal padding here is 12dp converted directly, not read from the dp_12 resource
        // as in showNotVip.
        val paddingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, applicationContext.resources.displayMetrics).toInt()
        tvMsg.setPadding(paddingSize, padding, paddingSize, padding)
        tvMsg.text = sbs
        tvMsg.gravity = Gravity.CENTER
        tvMsg.textSize = 12f
        toast.view = tvMsg
        toast.duration = duration
        // Gravity is fixed to BOTTOM on this path, whatever the caller passed to show.
        toast.setGravity(Gravity.BOTTOM, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, applicationContext.resources.displayMetrics).toInt())
        toast.show()
    }


    /**
     * 图标空位
     **/
    private const val SPACE = "   "
}
