/*
 * Fetches the discount landing page and stores the built matrix in the shared companion field res.
 * It then tags the products of the current pay type with a source page.
 */
package com.evnora.playlet.promote.fupromote

import com.evnora.playlet.api.ApiManager
import com.evnora.playlet.module.AccountModule

class ProductRepository {
    companion object {
      @Volatile @JvmStatic var res: LandingPageInfoMatrix? = null
        private set
        /**
         * Evaluated once, when the companion is first used; getDiscountLandingPage sets it to 0
         * after its first request.
         */
        var isReInstall: Int =
            if (AccountModule.getInstance().isFirstInstall) 1 else 0
        var isPayed = false
    }


     suspend fun getDiscountLandingPage() {
        val data = mutableMapOf("is_reinstall" to isReInstall)
        val landingPageInfo = ApiManager.api.getDiscountLandingPage(data)
        res = landingPageInfo?.let { LandingPageInfoMatrix.from(it) }

        isReInstall = 0;

        res?.currentProductList?.let {
            it.forEach { cp ->
                cp.product.sourcePage = "discount_landing_page"
                cp.product.dramaSourcePage = "discount_landing_page"
            }
        }

    }


}
