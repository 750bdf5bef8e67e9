/*
 * Holds a lazily created ViewMgr instance that a synchronized getInstance returns to every caller.
 */
package com.evnora.playlet.mgr;

public class ViewMgr {
    private static ViewMgr instance;

    public synchronized static ViewMgr getInstance() {
        if (instance == null) {
            instance = new ViewMgr();
        }
        return instance;
    }

    public void PopWin() {
    }

}
