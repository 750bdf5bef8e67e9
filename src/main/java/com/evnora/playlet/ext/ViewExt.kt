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
