/* Stand-in for the Aliyun SDK environment (com.aliyun.aio.aio_env), not served by the registry: written from the app's calls. */
package com.aliyun.aio.aio_env;

public class AlivcEnv {
    public enum GlobalEnv { ENV_SEA }
}
