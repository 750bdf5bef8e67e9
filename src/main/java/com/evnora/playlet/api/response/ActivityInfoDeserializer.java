/*
 * Turns a JSON element into ResActivity.ActivityInfo for Gson. It logs the raw JSON, reads a
 * couple of fields from the object, and then maps the whole element with a new default Gson
 * instance rather than through the deserialization context.
 */
package com.evnora.playlet.api.response;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

public class ActivityInfoDeserializer implements JsonDeserializer<ResActivity.ActivityInfo> {
    @Override
    public ResActivity.ActivityInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Throws IllegalStateException when the element is not a JSON object, such as an array or
        // a JSON null.
        JsonObject jsonObject = json.getAsJsonObject();
        Logger.i(json.toString());

        // 获取公共属性
        String activityId = jsonObject.get("activity_name").getAsString();
        JsonElement activityJson = jsonObject.get("activity_info");
        return (new Gson()).fromJson(json, ResActivity.ActivityInfo.class);
    }
}
