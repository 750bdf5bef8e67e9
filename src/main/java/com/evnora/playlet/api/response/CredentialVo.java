/*
 * Reply whose data holds a storage location (host, prefix, region, bucket), temporary credential
 * fields and a long expire_time. Fields are private with getters only. Gson binds them by field
 * name, so renaming one changes the JSON key it reads. getData returns null when the reply has no
 * data.
 */
package com.evnora.playlet.api.response;

public class CredentialVo extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String host;
        private String prefix;
        private String region;
        private String bucket;
        private String secret_id;
        private String secret_key;
        private String session_token;
        private long expire_time;

        public String getHost() {
            return host;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getRegion() {
            return region;
        }

        public String getBucket() {
            return bucket;
        }

        public String getSecret_id() {
            return secret_id;
        }

        public String getSecret_key() {
            return secret_key;
        }

        public String getSession_token() {
            return session_token;
        }

        public long getExpire_time() {
            return expire_time;
        }
    }
}
