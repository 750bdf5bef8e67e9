/*
 * Times a home refresh: SetHomeRefresh stamps the start, and the next AddFinishRender logs the
 * elapsed milliseconds once.
 */
package com.evnora.playlet.model;

import com.evnora.playlet.mgr.TDAnalyticsMgr;

public class TDRefreshLogOpt {
    private long startTime;

    public void SetHomeRefresh() {
        startTime = System.currentTimeMillis();
    }

    public void AddFinishRender() {
        // Zero means no refresh is pending; the reset below turns repeat calls into no-ops.
        if (startTime == 0) return;
        long duration = System.currentTimeMillis() - startTime;
        startTime = 0;
        TDAnalyticsMgr.getInstance().log_event_home_refresh(duration);
    }
}
