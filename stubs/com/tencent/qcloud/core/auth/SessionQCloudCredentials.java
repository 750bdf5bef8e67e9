/* Stand-in for the Tencent Cloud core auth (com.tencent.qcloud.core.auth), not served by the registry: written from the
   app's calls. Nothing is signed here, so the temporary key is not kept. */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long beginTime, long expiredTime) {
    }
}
