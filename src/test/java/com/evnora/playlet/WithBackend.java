package com.evnora.playlet;

import com.evnora.playlet.config.NetConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.server.BackendStandIn;

/** The test class's backend stand-in: started before the app, so the app's own start-up talks to it. */
public abstract class WithBackend {
    protected static BackendStandIn server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendStandIn.start(0);
        NetConfig.setNetServerUrl(server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }
}
