/*
 * Shows a page that lists DebugItems.all in a vertical RecyclerView through DebugItemAdapter, with
 * a back button that finishes the page. start opens it from any Context. onCreate binds the layout
 * and builds the list, and onResume then refreshes that list.
 */
package com.evnora.playlet.debug.dokit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnora.playlet.databinding.ActivityDebugPanelBinding
import com.evnora.playlet.log.AppLog

/**
 * 描述：调试面板页面，展示调试项列表
 *
 */
class DebugPanelActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDebugPanelBinding
    private lateinit var adapter: DebugItemAdapter

    companion object {
        private const val TAG = "DebugPanelActivity"

        fun start(context: Context) {
            AppLog.i(TAG, "start")
            // FLAG_ACTIVITY_NEW_TASK lets start work when the given Context is not an Activity,
            // such as an Application context.
            context.startActivity(Intent(context, DebugPanelActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.i(TAG, "onCreate")
        binding = ActivityDebugPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        initListener()
    }

    /**
     * Hands the item list to the adapter again each time the page comes back to the foreground.
     * The adapter exists by then because onCreate always runs first.
     */
    override fun onResume() {
        super.onResume()
        adapter.submitList(DebugItems.all)
    }

    private fun initRecyclerView() {
        adapter = DebugItemAdapter(this)
        binding.rvDebugItems.layoutManager = LinearLayoutManager(this)
        binding.rvDebugItems.adapter = adapter
        adapter.submitList(DebugItems.all)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            AppLog.i(TAG, "onClick ivBack")
            finish()
        }
    }

}
