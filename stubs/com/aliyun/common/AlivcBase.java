/* Stand-in for the Aliyun SDK base (com.aliyun.common), not served by the registry: written from the app's calls.
   There is no service region to pick here, so the environment is accepted and not used. */
package com.aliyun.common;

import com.aliyun.aio.aio_env.AlivcEnv;

public class AlivcBase {
    private static final EnvironmentManager environmentManager = new EnvironmentManager();

    public static EnvironmentManager getEnvironmentManager() {
        return environmentManager;
    }

    public static class EnvironmentManager {
        public void setGlobalEnvironment(AlivcEnv.GlobalEnv env) {
        }
    }
}
