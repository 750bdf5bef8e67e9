package com.evnora.playlet;

import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.module.HomeModule;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.server.BackendStandIn;

/** The test class's backend stand-in: started before the app, so the app's own start-up talks to it. */
public abstract class WithBackend {
    protected static BackendStandIn server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system pick a free port.
        server = BackendStandIn.start(0);
        // This has to be set before the app starts, because the app's own start-up requests go to
        // this URL.
        NetConfig.setNetServerUrl(server.baseUrl());
    }

    /**
     * Each test is a cold start, but the app's statics outlive the last test's: the Home tab list it cached would build
     * the tab pages before this test's own device login, and their column requests, with no session yet, are never sent.
     * The tab list is fetched at most once per 3 s.
     */
    @Before
    public void coldStart() {
        HomeModule.getInstance().resHomeTabTypeList = null;
        // With -1, the 3 s limit cannot hold back this test's first tab list fetch.
        HomeModule.lastRefreshTime = -1;
    }

    @AfterClass
    public static void stopBackend() {
        // The server is static, so one instance serves every test in the class.
        server.stop();
    }
}
