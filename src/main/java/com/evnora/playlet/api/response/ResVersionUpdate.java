/*
 * Describes an available app build: its version code and name, a content text and a download URL.
 */
package com.evnora.playlet.api.response;

public class ResVersionUpdate extends BaseResponse {
    public AppUpdateInfo data;

    public static class AppUpdateInfo {
        public int version_code;
        public String version_name;
        public String content;
        public String download_url;
    }
}
