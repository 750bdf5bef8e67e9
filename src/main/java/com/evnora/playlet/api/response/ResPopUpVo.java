/*
 * Each popup stays a raw JsonObject for callers to read field by field.
 */
package com.evnora.playlet.api.response;

import com.google.gson.JsonObject;

import java.util.List;

public class ResPopUpVo extends BaseResponse {
    public List<JsonObject> data;
}
