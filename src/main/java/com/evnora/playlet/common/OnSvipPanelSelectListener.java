/*
 * Callback receiving the product selected on an SVIP panel.
 */
package com.evnora.playlet.common;

import com.evnora.playlet.api.response.ResOrderList;

public interface OnSvipPanelSelectListener {
    public void onSelect(ResOrderList.Product product);
}
