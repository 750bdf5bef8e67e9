package com.evnora.playlet.ext

import android.view.View

fun View.doOnSingleClick(interval: Long = 500L, clickAction: (View) -> Unit) {
	setOnClickListener(object : View.OnClickListener {
		private var lastClickTime = 0L

		override fun onClick(v: View) {
			val currentTime = System.currentTimeMillis()
			if (lastClickTime == 0L || currentTime - lastClickTime > interval) {
				lastClickTime = currentTime
				clickAction(v)
			}
		}
	})
}

/** A view shown again measures its content afresh: the layouts around it may keep the size it had while hidden. */
fun View.measureAfresh(vararg content: View) {
	content.forEach { it.forceLayout() }
	requestLayout()
}
