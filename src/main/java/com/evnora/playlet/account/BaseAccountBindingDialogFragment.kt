package com.evnora.playlet.account

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnora.playlet.databinding.BaseAccountBindingDialogLayoutBinding

/** Dialog listing the accounts a login could use: a title, the account list and a login button (after a choice). */
abstract class BaseAccountBindingDialogFragment : DialogFragment() {

    protected lateinit var mBinding: BaseAccountBindingDialogLayoutBinding
    private var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // a dialog gets no container: a stand-in parent keeps the layout's width, which the window then takes
        mBinding = BaseAccountBindingDialogLayoutBinding.inflate(inflater, container ?: FrameLayout(inflater.context), false)
        windowWidth = mBinding.root.layoutParams.width
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.linkLoginTv.alpha = 0.5f
        mBinding.linkLoginTv.isEnabled = false
        mBinding.linkLoginTv.setOnClickListener { login() }
        mBinding.closeIv.setOnClickListener { dismiss() }
        initRecyclerViewView()
        initTitle()
        initData()
    }

    open fun initRecyclerViewView() {
        mBinding.accountRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    abstract fun initTitle()

    /** The chosen account logs in; the dialog closes on the login event. */
    open fun login() {
        mBinding.linkLoginTv.isEnabled = false
    }

    open fun initData() {
    }
}
