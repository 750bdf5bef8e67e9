/*
 * Keeps one process-wide instance that remembers which pages have been marked as shown, and
 * forwards view events with a Bundle of parameters to FirebaseMgr's shared instance.
 */
package com.evnora.playlet.mgr;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public class ExposureEventMgr {
    private static ExposureEventMgr instance;

    /**
     * Whichever of IsEventShow or AddEventShow runs first creates this map. Keys only ever map to
     * true here, so a page that is absent counts as not yet shown.
     */
    public HashMap<String, Boolean> eventShow;

    private ExposureEventMgr() {

    }

    /**
     * Synchronized, so callers on different threads still share a single instance.
     */
    public synchronized static ExposureEventMgr getInstance() {
        if (instance == null) {
            instance = new ExposureEventMgr();
        }
        return instance;
    }

    public boolean IsEventShow(String page) {
        if (eventShow == null) {
            eventShow = new HashMap<>();
        }
        return eventShow.getOrDefault(page, false);
    }

    public void AddEventShow(String page) {
        if (eventShow == null) {
            eventShow = new HashMap<>();
        }
        eventShow.put(page, true);
    }

    public void LogView(Context context, String name, String action, String label, String value) {

    }

    public void LogClick(Context context, String name, String action, String label, String value) {

    }

    public void LogViewFireBase(String name, Bundle params){
        FirebaseMgr.getInstance().LogEvent(name, params);
    }


    public void LogClickFireBase(String name, String action, String label, String value) {

    }
}
