/*
 * Main-tab selection callback; the flag says whether a language change caused it.
 */
package com.evnora.playlet.common;

public interface OnMainTabCallbackListener {
    void selectedIndex(boolean isChangeLanguage);
}
