/*
 * Suspend callback that, run in a coroutine, emits the Loading state on the shared third-party H5
 * order event flow.
 */
package com.evnora.playlet.billing

import com.evnora.playlet.billing.model.H5OrderUIState

import kotlinx.coroutines.CoroutineScope

internal class XBillingClientThirdPartyCheckOrderFromServerClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        XBillingClientThirdParty._h5OrderEvent.emit(H5OrderUIState.Loading)
    }
}
