/*
 * A centred popup that fills the task-reward layout with a title and text from string resources,
 * hides its bonus text and closes when either image view is tapped.
 */
package com.evnora.playlet.view

import android.app.Activity
import android.view.View
import com.evnora.playlet.R
import com.evnora.playlet.databinding.PopTaskRewardTipBinding
import com.lxj.xpopup.core.CenterPopupView

/** Shown when a task or watch-ad reward was granted (`on_open_show_reward`). */
class TaskRewardTipPop(activity: Activity) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.pop_task_reward_tip

    override fun onCreate() {
        super.onCreate()
        // The first child of centerPopupContainer is the layout that the popup base inflated from
        // getImplLayoutId.
        val binding = PopTaskRewardTipBinding.bind(centerPopupContainer.getChildAt(0))
        binding.textView104.text = context.getString(R.string.task_reward_tip_title)
        binding.textView107.text = context.getString(R.string.task_reward_tip_content)
        binding.txtBouns.visibility = View.GONE
        binding.imageView114.setOnClickListener { dismiss() }
        binding.imageView108.setOnClickListener { dismiss() }
    }
}
