package com.evnora.playlet.api.response;

/** `gift/exchange`: the bonus a gift code gave. */
public class ResGiftExchange extends BaseResponse {
    public Data data;

    public static class Data {
        public String gift_code;
        /**
         * Read under the name bouns, spelled as it stands.
         */
        public int bouns;
    }
}
