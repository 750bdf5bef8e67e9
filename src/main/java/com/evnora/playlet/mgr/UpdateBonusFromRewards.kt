/*
 * Updates the bonus from a result's first reward; first() throws NoSuchElementException when
 * rewards is empty.
 */
package com.evnora.playlet.mgr

import com.evnora.playlet.newHome.bean.WatchDramaRewardBean

val updateBonusFromRewards: suspend (result: WatchDramaRewardBean) -> Unit = { result ->
    WatchRewardManager.updateBonus(result.rewards.first())
}
