/*
 * Collects first-screen image load and failure events as JSON records, keeping at most one record
 * per URL for each outcome. It uploads them together as one "cdn_report" log through
 * VersionModule. A shared instance from getInstance owns the pending array and both dedup maps.
 * The Save methods append records, SendReport_f_screen_load flushes and resets the array, and
 * startTimer repeats that flush every minute after the first delay. Payment errors skip the batch
 * and are sent at once.
 */
package com.evnora.playlet.module;

import android.os.CountDownTimer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evnora.playlet.util.XGMd5;
import com.zhouyou.http.model.HttpParams;

import java.util.HashMap;

public class CdnReportModule {
    public JsonArray reportArr;

    /**
     * Keys are URLs already recorded as loaded, and only key presence is read. The maps survive a
     * flush, so this instance never records the same URL twice for one outcome.
     */
    private HashMap<String, String> f_screen_load_suc;
    private HashMap<String, String> f_screen_load_error;

    public CdnReportModule()
    {
    }

    /**
     * The next getInstance call builds a new instance with empty maps and no pending records.
     */
    public static void Clear(){
        instance = null;
    }

    private static CdnReportModule instance = null;
    public static synchronized CdnReportModule  getInstance() {
        if (instance == null){
            instance = new CdnReportModule();
        }
        return instance;
    }

    /**
     * Creates the map lazily, so the Save methods can put into it right after this check returns
     * false.
     */
    private boolean IsHas_f_screen_error(String resource_url){
        if(f_screen_load_error == null){
            f_screen_load_error = new HashMap<>();
        }
        return f_screen_load_error.containsKey(resource_url);
    }

    private boolean IsHas_f_screen_load(String resource_url){
        if(f_screen_load_suc == null){
            f_screen_load_suc = new HashMap<>();
        }
        return f_screen_load_suc.containsKey(resource_url);
    }

    public void Save_f_screen_error(String resource_url, String theater_id, long cost_ms, String error_msg){
        if(IsHas_f_screen_error(resource_url)){
            return;
        }
        f_screen_load_error.put(resource_url, theater_id);
        if (reportArr == null){
            reportArr = new JsonArray();
        }
        long cur_time = System.currentTimeMillis();
        JsonObject aObj = new JsonObject();
        aObj.addProperty("event_name", "f_screen_error");
        aObj.addProperty("event_time", cur_time);
        aObj.addProperty("cost_ms", cost_ms);
        aObj.addProperty("resource_url", resource_url);
        aObj.addProperty("resource_type", "image");
        aObj.addProperty("theater_id", theater_id);
        aObj.addProperty("error_msg", error_msg);
        // Hashes the user id, the current millisecond and a fixed "_0" suffix, so two events from
        // the same user in the same millisecond get the same trace_id.
        aObj.addProperty("trace_id", XGMd5.md5(AccountModule.getInstance().getUserIDString() + "_" + cur_time + "_0"));
        reportArr.add(aObj);
    }

    public void Save_f_screen_load(String resource_url, String theater_id, long cost_ms){
        if(IsHas_f_screen_load(resource_url)){
            return;
        }
        f_screen_load_suc.put(resource_url, theater_id);
        if (reportArr == null){
            reportArr = new JsonArray();
        }
        long cur_time = System.currentTimeMillis();
        JsonObject aObj = new JsonObject();
        aObj.addProperty("event_name", "f_screen_load");
        aObj.addProperty("event_time", cur_time);
        aObj.addProperty("cost_ms", cost_ms);
        aObj.addProperty("resource_url", resource_url);
        aObj.addProperty("resource_type", "image");
        aObj.addProperty("theater_id", theater_id);
        aObj.addProperty("trace_id", XGMd5.md5(AccountModule.getInstance().getUserIDString() + "_" + cur_time + "_0"));
        reportArr.add(aObj);
    }

    public void SendReport_f_screen_load(){
        if (reportArr == null || reportArr.isEmpty()){
            return;
        }
        // The whole batch goes as one JSON string parameter, and the array is replaced only after
        // it is serialized.
        String sendStr = reportArr.toString();
        HttpParams params = new HttpParams();
        params.put("event_name", "cdn_report");
        params.put("report_list", sendStr);
        VersionModule.getInstance().SendLoggerReportCDN(params);
        reportArr = new JsonArray();
    }

    public void Send_client_pay_error(String order_id, String paytype, int price_id, String error, String error_msg){
        HttpParams params = new HttpParams();
        params.put("event_name", "client_pay_error");
        params.put("order_id", order_id);
        params.put("position", paytype);
        params.put("gear_id", String.valueOf(price_id));
        params.put("error_type", error);
        // error_msg must be non-null; an empty message leaves error_info out of the request.
        if (!error_msg.isEmpty()){
            params.put("error_info", error_msg);
        }
        VersionModule.getInstance().SendLoggerReportCDN(params);
    }

    /**
     * The first flush runs after total ms, and each finish starts a new 60000 ms countdown, whose
     * ticks do nothing. Every call starts its own repeating chain.
     */
    public void startTimer(long total) {
        new CountDownTimer(total, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                SendReport_f_screen_load();
                startTimer(60000);
            }
        }.start();
    }

}
