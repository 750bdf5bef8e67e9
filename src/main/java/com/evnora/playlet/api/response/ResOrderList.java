/*
 * Parses the order list reply: data groups Product lists by kind, along with pay channels, ad
 * settings, popup flags and counters, and nests further OrderVo blocks. The Product price helpers
 * work as follows. When pay_type is 1, they ask XBillingClient for a store-formatted price.
 * Otherwise, or when the store returns an empty answer, they fall back to currency_symbol plus the
 * server amount. Product is Parcelable by writing itself as one Gson JSON string, and its copy
 * constructor uses the same round trip.
 */
package com.evnora.playlet.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.util.HelpUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ResOrderList extends BaseResponse {
    public OrderVo data;

    /**
     * Returns null when data is absent; otherwise returns the single svip product, which is
     * separate from svipList.
     */
    public Product getSVipData() {
        return data == null ? null : data.svip;
    }

    public static class OrderVo {
        public List<PayChannel> pay_channel;
        public List<Product> once;
        public List<Product> coin;
        public List<Product> vip;
        public List<Product> new_user_offer;
        public List<Product> regular_user_offer;
        public List<Product> subscription;
        public List<Product> subscriptionOfWeekly;
        public List<Product> subscriptionOfMonthly;
        public List<Product> subscriptionOfYearly;
        public Product svip;
        public List<Product> svipList;
        public List<Product> paid_user_path_discount_weekly;
        public List<Product> paid_user_path_discount_monthly;
        public List<ResTheaterSuggest.TheaterSuggestData> free_user_full_drama_sale;
        public AdConfig ad_config;
        public int is_popup;
        public int popup_type;
        public int close_style;
        /**
         * profile, twice_upgrade and member_carnival reuse the OrderVo shape, so each nested block
         * can carry its own product lists and flags.
         */
        public OrderVo profile;
        public OrderVo twice_upgrade;
        public OrderVo member_carnival;
        public int is_free_user_link;
        public int is_paid_user_link;
        public int has_watch_ad;
        public int has_pay_more_than_30;
        public int is_match_theater_amount;
        public int free_user_config_id;
        public int full_series_full_purchase_show_count;
        public int free_user_special_popup_show_count;
        public int free_user_full_drama_sale_popup_show_count;
        public int paid_user_free_path_discount_open_show_count;
        public int paid_user_free_path_discount_close_show_count;
    }

    public static class PayChannel {
        public int pay_type;
        public String payment_method;
        public String icon;
        public String corner_marker;
        public int is_select;
    }

    public static class AdConfig {
        public int is_close_ad_unlock;
        public int popup_ad_switch;
        public int top_up_ad_switch;
        public int ad_count;
        public long next_ad_unlock_time;
        public int watch_ad_count;
        public List<Integer> no_ad_chapter;
    }

    public static class DiscountCfg {
        public String offer_id;
    }

    public static class Introduce {
        public String title;
        public String sub_title;
        public String price_tip;
        public List<Column> column;

        public static class Column {
            public String title;
            public String content;
        }
    }

    public static class Product implements Parcelable {
        public int gear_id;
        public int gear_type;
        public String gear_type_name;
        public int type;
        public String title;
        public String remarks;
        public String amount;
        public String us_amount;
        public String discount_amount;
        public String marked_amount;
        public String amount_title_new;
        public String currency_symbol;
        public String google_id;
        public String apple_id;
        public String area_restriction;
        public int country_group_id;
        public int current_game_currency;
        public int day_game_currency;
        public int giving_game_currency;
        public int discount;
        public int limit_num;
        public int claim_status;
        public String order_id;
        public String product_line;
        public String svip_type;
        public boolean is_third_gear;
        public int is_popup;
        public int popup_type;
        public int close_style;
        public int animation_template;
        public long discount_end_time;
        public long link_countdown_time;
        public long new_user_offer_show_time;
        public long new_user_offer_cold_down;
        public DiscountCfg discount_cfg;
        public Introduce introduce;
        public Integer plan_id;
        public String plan_type;
        public Map<Integer, Object> support_pay_type;
        /**
         * Gson calls Product's no-argument constructor, so these defaults survive when the JSON
         * omits the keys. localPrice queries the billing client only while pay_type stays 1.
         */
        public int pay_type = 1;
        public String paymentMethodName = "GooglePlay";
        public List<PayChannel> payChannelList;
        public int theater_id;
        public int dramaId;
        public String dramaName;
        public int chapterId;
        public String sourcePage;
        public String dramaSourcePage;
        public int requestPayType;

        public Product() {
        }

        /**
         * Deep-copies origin through a Gson JSON round trip, so nested objects such as
         * discount_cfg and introduce are fresh instances. It then overrides the channel list, pay
         * type and payment method name.
         */
        public Product(Product origin, List<PayChannel> payChannelList, int pay_type, String payment_method) {
            Gson gson = new Gson();
            Product copy = gson.fromJson(gson.toJson(origin), Product.class);
            // getFields lists public fields only. Static ones such as CREATOR are skipped because
            // they belong to the class, not to the copy.
            for (java.lang.reflect.Field f : Product.class.getFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.set(this, f.get(copy));
                } catch (IllegalAccessException ignored) {
                }
            }
            // These assignments come after the loop, so they win over the copied values.
            this.payChannelList = payChannelList;
            this.pay_type = pay_type;
            this.paymentMethodName = payment_method;
        }

        /**
         * Empty and null offer ids both become null, so callers need only test for null.
         */
        public String GetOfferId() {
            return discount_cfg == null || discount_cfg.offer_id == null || discount_cfg.offer_id.isEmpty() ? null : discount_cfg.offer_id;
        }

        /**
         * Uses the store price only for pay_type 1 with a non-null id. Otherwise, or when that
         * price is empty, it builds currency_symbol (defaulting to $) plus fallback. For example,
         * pay_type 2, a null symbol and fallback "4.99" give "$4.99".
         */
        private String localPrice(String id, String fallback) {
            String price = pay_type == 1 && id != null ? XBillingClient.getInstance().GetFormatPrice(id) : "";
            if (!price.isEmpty()) return price;
            return (currency_symbol == null ? "$" : currency_symbol) + (fallback == null ? "" : fallback);
        }

        /**
         * With an offer id, it prices that id and falls back to discount_amount, or to amount when
         * discount_amount is null. Without an offer id, it prices google_id against amount. For
         * example, offer "o1", discount_amount "1.99", pay_type 2 and symbol "$" give "$1.99".
         */
        public String getFormatPrice() {
            String offerId = GetOfferId();
            return localPrice(offerId != null ? offerId : google_id, offerId != null && discount_amount != null ? discount_amount : amount);
        }

        /**
         * Ignores any offer and always prices the base google_id and amount.
         */
        public String getFormatOfferPrice() {
            return localPrice(google_id, amount);
        }

        public String priceConversion() {
            return HelpUtils.priceConversion(amount, google_id, marked_amount);
        }

        public long getPriceAmountMicros() {
            return XBillingClient.getInstance().GetPriceAmountMicros(google_id);
        }

        /**
         * discount_end_time is in seconds: it is converted to milliseconds, the current time is
         * subtracted, and the result is floored at 0, so 0 or a past end time yields 0.
         */
        public long getMillsInFuture() {
            return Math.max(0, discount_end_time * 1000L - System.currentTimeMillis());
        }

        /**
         * Prefers us_amount and falls back to amount when us_amount is null or empty. Returns null
         * when the chosen string is null or not a number, such as "abc".
         */
        public Float getUsAmount() {
            try {
                return Float.parseFloat(us_amount != null && !us_amount.isEmpty() ? us_amount : amount);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Any non-empty svip_type gives "subs"; otherwise the result is "inapp".
         */
        public String getProductType() {
            return svip_type != null && !svip_type.isEmpty() ? "subs" : "inapp";
        }

        public String getSubsType() {
            return svip_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole product goes out as one JSON string. createFromParcel reads exactly one
            // string back, so the two methods must stay paired.
            dest.writeString(new Gson().toJson(this));
        }

        public static final Creator<Product> CREATOR = new Creator<Product>() {
            @Override
            public Product createFromParcel(Parcel in) {
                return new Gson().fromJson(in.readString(), Product.class);
            }

            @Override
            public Product[] newArray(int size) {
                return new Product[size];
            }
        };
    }
}
