/*
 * Mutable holder for one payment invocation's analytics fields, all public and with no behavior of
 * its own. State declares start, start_dialog, start_pay and end. The three start times sit beside
 * three duration fields that other code fills.
 */
package com.evnora.playlet.model;

public class TDPaymentInvokeOpt {
    public enum State {
        start, start_dialog, start_pay, end
    }

    public State state;
    public long startTime;
    public long startDialogTime;
    public long startPayTime;

    public RECHARGE_PAGE key_recharge_page;
    public String key_recharge_type;
    public String key_recharge_type_id;
    public String key_country_group;
    public String key_recharge_price;
    public String key_goods_id;
    public String key_goods_name;
    public String key_store_goods_id;
    public String key_drama_name;
    public String key_drama_id;
    public String key_chapter_id;
    public String key_source_page;
    public String key_source_module_name;
    public String key_source_module_id;
    public String key_source_location;
    public String key_page_channel;
    public long key_payment_order_duration;
    public long key_payment_prompt_duration;
    public long key_payment_completion_duration;
}
