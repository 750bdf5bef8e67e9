/*
 * No-op builder callback that leaves the XPopup builder unchanged.
 */
package com.evnora.playlet.billing

import com.lxj.xpopup.XPopup

object XBillingClientThirdPartyShowAsCustomPopupClosure :
    ((XPopup.Builder) -> Unit) {
    override fun invoke(builder: XPopup.Builder) = Unit
}
