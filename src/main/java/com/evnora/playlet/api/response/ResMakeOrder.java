/*
 * Order reply with order_id, google_id and an ext map whose values Gson leaves untyped.
 */
package com.evnora.playlet.api.response;

import java.util.Map;

public class ResMakeOrder extends BaseResponse {
    public Data data;

    public static class Data {
        public String order_id;
        public String google_id;
        public Map<String, Object> ext;
    }
}
