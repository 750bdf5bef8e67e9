/*
 * Times a home render in the same way, and also logs whether the data came from cache or server.
 */
package com.evnora.playlet.model;

import com.evnora.playlet.mgr.TDAnalyticsMgr;

public class TDRenderLogOpt {
    public enum RenderType {
        cache, server
    }

    private long startTime;
    private RenderType renderType;

    public void SetHomeRendering(RenderType renderType) {
        this.renderType = renderType;
        startTime = System.currentTimeMillis();
    }

    public void AddFinishRender() {
        if (startTime == 0) return;
        long duration = System.currentTimeMillis() - startTime;
        // Reset before logging, so a second finish without a new SetHomeRendering logs nothing; a
        // start at 1000 ms and a finish at 1250 ms log 250.
        startTime = 0;
        TDAnalyticsMgr.getInstance().log_event_home_rendering(duration, renderType == null ? null : renderType.name());
    }
}
