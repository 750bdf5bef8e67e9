/*
 * Device login reply with a shorts-page check.
 */
package com.evnora.playlet.api.response;

public class ResDeviceLogin extends BaseResponse {
    public DeviceLoginVo data;

    /**
     * Returns true only for non-null data whose openPage equals "shorts" exactly, case included; a
     * null openPage gives false.
     */
    public boolean jumpShortsPage() {
        return data != null && "shorts".equals(data.openPage);
    }

    public static class DeviceLoginVo {
        public int uid;
        public String session;
        public int isNew;
        public int is_black;
        public boolean isTagAutoWatch;
        public String openPage;
    }
}
