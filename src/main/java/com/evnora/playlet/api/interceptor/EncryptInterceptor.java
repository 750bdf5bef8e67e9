/*
 * Wraps outgoing JSON and form request bodies in a single {"payload": ...} JSON envelope produced
 * by EncryptUtils.encrypt, adds an account-country header to every request, and unwraps a payload
 * field from successful responses with EncryptUtils.decrypt. On the request side the body kind
 * picks one of two paths, and both end in the same envelope. On the response side only successful
 * bodies are rewritten. If the body is not JSON or has no payload, the raw text is kept.
 */
package com.evnora.playlet.api.interceptor;

import androidx.annotation.NonNull;

import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.util.EncryptUtils;
import com.evnora.playlet.util.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class EncryptInterceptor implements Interceptor {

    /**
     * Content type given to every body this interceptor builds, both the request envelope and the
     * rewritten response.
     */
    private static final okhttp3.MediaType MEDIA_TYPE = okhttp3.MediaType.parse("application/json;charset=utf-8");

    /**
     * Checks only the type and subtype, so parameters such as charset are ignored:
     * application/json;charset=utf-8 passes, while text/plain or a missing content type does not.
     */
    private boolean isJsonRequestBody(RequestBody requestBody){
        okhttp3.MediaType contentType = requestBody.contentType();
        return contentType != null && contentType.type().equals("application") && contentType.subtype().equals("json");
    }

    /**
     * Writes the whole body into an in-memory buffer and reads it back as UTF-8 text.
     */
    private String parseRequestBodyJson(RequestBody requestBody) throws IOException{
        Buffer requestBuffer = new Buffer();
        requestBody.writeTo(requestBuffer);
        return requestBuffer.readUtf8();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException{
        Request request = chain.request();
        RequestBody requestBody = chain.request().body();
        // A JSON body goes into the envelope as it is, so {"a":1} becomes {"payload": encrypt of
        // the string {"a":1}}.
        if (requestBody != null && isJsonRequestBody(requestBody)) {
            String json = parseRequestBodyJson(requestBody);
            Map<String, String> payload = new HashMap<>();
            payload.put("payload", EncryptUtils.encrypt(json));
            RequestBody body = RequestBody.create(GsonUtils.toJson(payload), MEDIA_TYPE);
            // The original HTTP method is kept and only the body is replaced.
            request = request.newBuilder().method(request.method(), body).build();
        }else {
            // A form body is first turned into a JSON object. Any other body kind, or no body, is
            // sent unchanged but still gets the header below.
            if (requestBody instanceof FormBody){
                FormBody formBody = (FormBody) requestBody;
                Map<String, Object> json = new HashMap<>();
                for (int i = 0; i< formBody.size(); i++){
                    // These four field names are converted with Integer.valueOf so Gson writes
                    // them as numbers: popup_timing=2 becomes "popup_timing":2, while other fields
                    // stay strings. A non-integer value here throws NumberFormatException. A
                    // repeated field name keeps only its last value because the map overwrites it.
                    if (formBody.name(i).equals("popup_timing") || formBody.name(i).equals("is_discount_popup") ||
                            formBody.name(i).equals("show_full_series_sale") || formBody.name(i).equals("column_type_id")){
                        json.put(formBody.name(i), Integer.valueOf(formBody.value(i)));
                    }else {
                        json.put(formBody.name(i), formBody.value(i));
                    }
                }
                String jsonStr = GsonUtils.toJson(json);
                Map<String, String> payload = new HashMap<>();
                payload.put("payload", EncryptUtils.encrypt(jsonStr));
                RequestBody body = RequestBody.create(GsonUtils.toJson(payload), MEDIA_TYPE);
                request = request.newBuilder().method(request.method(), body).build();
            }
        }
        // Runs for every request, whichever path above was taken.
        Request finalRequest = request.newBuilder().addHeader("X-IOS-Account-Country", XBillingClient.getInstance().getAccountCountry() ).build();
        Response response = chain.proceed(finalRequest);
        // Unsuccessful responses are returned untouched.
        if (response.isSuccessful()){
            ResponseBody responseBody = response.body();
            if (responseBody == null){
                return response;
            }
            // string() consumes the body, so the response is rebuilt with a new body below even
            // when nothing is decrypted.
            String responseJson = responseBody.string();
            JSONObject responseJsonObject = null;
            // A body that is not valid JSON leaves responseJsonObject null, and the text is passed
            // on as read.
            try {
                responseJsonObject = new JSONObject(responseJson);
            }catch (Throwable throwable){
            }
            if (responseJsonObject != null){
                String encryptStr = responseJsonObject.optString("payload", "");
                // Only a non-empty payload is decrypted. A JSON body without one is returned as
                // its original text.
                if (!encryptStr.isEmpty()){
                    responseJson = EncryptUtils.decrypt(encryptStr);
                }
            }
            // The new body is labelled as JSON whatever content type the server sent.
            ResponseBody newResponseBody = ResponseBody.create(responseJson, MEDIA_TYPE);
            response = response.newBuilder().body(newResponseBody).build();
        }
        return response;
    }
}
