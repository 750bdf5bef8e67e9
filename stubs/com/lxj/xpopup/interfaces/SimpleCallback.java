/* Stand-in for XPopup (com.lxj.xpopup), not served by the registry: written from the app's calls. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onDismiss(BasePopupView popupView) {
    }

    @Override
    public void onClickOutside(BasePopupView popupView) {
    }
}
