/*
 * Callback receiving the product the user clicked on an SVIP panel.
 */
package com.evnora.playlet.common;

import com.evnora.playlet.api.response.ResOrderList;

public interface OnSvipPanelClickListener {
    void onClick(ResOrderList.Product product);
}
