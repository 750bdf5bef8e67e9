/*
 * Adds a DoKit entry, with its own icon and name resources, that opens the server switching page.
 */
package com.evnora.playlet.debug.dokit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didichuxing.doraemonkit.kit.AbstractKit
import com.evnora.playlet.R
import com.evnora.playlet.test.TestServerView
import me.goldze.mvvmhabit.base.ContainerActivity

/**
 * 描述：DoKit 切换服务器插件，点击打开服务器切换页面
 *
 */
class SwitchServerKit : AbstractKit() {

    override fun onAppInit(context: Context?) {}

    override val icon: Int get() {
        return R.drawable.ic_kit_switch_server
    }

    override val name: Int get() {
        return R.string.kit_switch_server
    }

    /**
     * Opens ContainerActivity and names the fragment to show by putting TestServerView's canonical
     * class name under the "fragment" extra. Returns true once the activity is started.
     */
    override fun onClickWithReturn(activity: Activity): Boolean {
        val intent = Intent(activity, ContainerActivity::class.java)
        intent.putExtra("fragment", TestServerView::class.java.canonicalName)
        activity.startActivity(intent)
        return true
    }
}
