/*
 * Holds the fixed values reported in Mico statistics events. Each enum's value is exactly its
 * constant name, so renaming a constant changes the string that is sent. getSourceFromSourcePage
 * turns a TDAnalyticsMgr popup page type into a recharge source string.
 */
package com.evnora.playlet.mgr

import java.util.Locale

/**
 * Mico 统计打点的取值（每个枚举的 value 即上报值）
 */
object MicoStatDateMgr {

    /**
     * Constant names carry the reported spelling, lower case and underscores included, so they
     * cannot follow Kotlin naming style without changing the data.
     */
    enum class PopupAction { none, click_pop_up, passive_pop_up; val value: String get() = name }

    enum class PopupType {
        none, fullseriessale, in_series_full_purchase, first_pass_expire, pass_newdisc, pass_cancel_dis,
        pass_multiple_cancel_pay_dis, pass_multiple_exposures_dis, paid_user_free_path_discount,
        full_series_post_cancel_discount, high_value_paid_limited_discount, high_value_transfer_startup_discount;
        val value: String get() = name
    }

    enum class ShowType { panel, pop_up; val value: String get() = name }

    enum class ButtonName {
        list, search, viewmore, product, reward, watchreward, member_carnival, player_task_entry, unlockNow,
        error, mistake, slow, other;
        val value: String get() = name
    }

    enum class TaskPageType { reward, watchreward; val value: String get() = name }

    enum class PipPlayerType { main_player; val value: String get() = name }

    enum class WidgetName { full_series_post_cancel_discount_weekly_card, high_value_transfer_startup_discount; val value: String get() = name }

    enum class RechargeAction { buy, close; val value: String get() = name }

    enum class Source { play, startpopup, unlock_now; val value: String get() = name }

    enum class BannerName { banner, floating_window, new_user_floating_window; val value: String get() = name }

    enum class BannerSource { home; val value: String get() = name }

    /**
     * 充值来源：由当前弹窗所在页面得出
     */
    fun getSourceFromSourcePage(type: TDAnalyticsMgr.TDPopupPageType?): String = when (type) {
        // A null page type yields an empty source.
        null -> ""
        // Play maps to a fixed Source value. Any other page uses its display name, lower-cased
        // with Locale.ENGLISH so the device locale cannot change letters, with spaces turned into
        // underscores: "Home Page" becomes "home_page".
        TDAnalyticsMgr.TDPopupPageType.Play -> Source.play.value
        else -> type.displayName.lowercase(Locale.ENGLISH).replace(' ', '_')
    }
}
