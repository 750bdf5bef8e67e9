/*
 * Builds one ResOrderList per payment channel from a single order-method answer. Each list is a
 * Gson deep copy of the answer, with the products that channel cannot pay with removed and the
 * rest stamped with that channel. The unfiltered answer stays in origin and feeds the flag and
 * count getters, while the product-list getters read the copy for curPaymentMethod. The profile,
 * twice_upgrade and member_carnival sub-answers become nested matrices built the same way, and
 * single wraps one product group as a matrix of its own.
 */
package com.evnora.playlet.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order-method answer split by payment channel: one {@link ResOrderList} per pay_type, holding only the
 * products that channel supports, each product carrying the channel it is paid with.
 */
public class ResOrderMatrix implements Parcelable {
    private ResOrderList.OrderVo origin;
    /**
     * Keyed by pay_type in channel order; getSupportThirdPartyPay scans these keys.
     */
    private final Map<Integer, ResOrderList> orderMap = new LinkedHashMap<>();
    private int curPaymentMethod;
    private ResOrderMatrix profileMatrix;
    private ResOrderMatrix twiceUpgradeMatrix;
    private ResOrderMatrix memberCarnivalMatrix;

    public static ResOrderMatrix from(ResOrderList orderList) {
        return orderList == null ? null : from(orderList.data);
    }

    public static ResOrderMatrix from(ResOrderList.OrderVo vo) {
        if (vo == null) return null;
        ResOrderMatrix matrix = new ResOrderMatrix();
        matrix.origin = vo;
        List<ResOrderList.PayChannel> channels = vo.pay_channel;
        // With no channels, the answer is treated as Google Play only: pay_type 1, selected.
        if (channels == null || channels.isEmpty()) {
            ResOrderList.PayChannel google = new ResOrderList.PayChannel();
            google.pay_type = 1;
            google.payment_method = "GooglePlay";
            google.is_select = 1;
            channels = new ArrayList<>();
            channels.add(google);
        }
        for (ResOrderList.PayChannel channel : channels) {
            matrix.orderMap.put(channel.pay_type, forChannel(vo, channels, channel));
            // The first channel is the default, and any channel with is_select 1 overrides it,
            // with the last such channel winning. For example, channel 1 unselected followed by
            // channel 3 selected gives 3.
            if (matrix.curPaymentMethod == 0 || channel.is_select == 1) matrix.curPaymentMethod = channel.pay_type;
        }
        // Sub-answers without their own channels take the parent's before being split, and inherit
        // writes them into the sub-answer itself. A null sub-answer yields a null matrix.
        matrix.profileMatrix = from(inherit(vo.profile, vo));
        matrix.twiceUpgradeMatrix = from(inherit(vo.twice_upgrade, vo));
        matrix.memberCarnivalMatrix = from(inherit(vo.member_carnival, vo));
        return matrix;
    }

    private static ResOrderList.OrderVo inherit(ResOrderList.OrderVo sub, ResOrderList.OrderVo parent) {
        if (sub != null && sub.pay_channel == null) sub.pay_channel = parent.pay_channel;
        return sub;
    }

    private static ResOrderList forChannel(ResOrderList.OrderVo vo, List<ResOrderList.PayChannel> channels, ResOrderList.PayChannel channel) {
        Gson gson = new Gson();
        // The JSON round trip gives each channel its own product objects, so stamping products for
        // one channel leaves the other channels' products untouched.
        ResOrderList.OrderVo copy = gson.fromJson(gson.toJson(vo), ResOrderList.OrderVo.class);
        // Sub-answers are dropped from each channel copy because they live in their own matrices.
        copy.profile = copy.twice_upgrade = copy.member_carnival = null;
        // Every public field of OrderVo is checked by reflection. A single Product field is nulled
        // when unsupported, and unsupported Product items are removed from list fields; all other
        // values stay as they are.
        for (Field field : ResOrderList.OrderVo.class.getFields()) {
            try {
                Object value = field.get(copy);
                if (value instanceof ResOrderList.Product) {
                    if (!adapt((ResOrderList.Product) value, channels, channel)) field.set(copy, null);
                } else if (value instanceof List) {
                    ((List<?>) value).removeIf(o -> o instanceof ResOrderList.Product && !adapt((ResOrderList.Product) o, channels, channel));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        ResOrderList list = new ResOrderList();
        list.code = 200;
        list.data = copy;
        return list;
    }

    private static boolean adapt(ResOrderList.Product product, List<ResOrderList.PayChannel> channels, ResOrderList.PayChannel channel) {
        // A null support_pay_type means the product supports every channel. Otherwise the
        // channel's pay_type must be a key, so keys {1} keep the product only in the Google Play
        // list.
        if (product.support_pay_type != null && !product.support_pay_type.containsKey(channel.pay_type)) return false;
        product.pay_type = channel.pay_type;
        product.paymentMethodName = channel.payment_method;
        // Each product gets the full channel list, not only its own channel.
        product.payChannelList = channels;
        return true;
    }

    private ResOrderMatrix single(List<ResOrderList.Product> products, boolean offer) {
        // Returns null for an empty or missing group, so the caller gets no matrix.
        if (products == null || products.isEmpty()) return null;
        ResOrderList.OrderVo vo = new ResOrderList.OrderVo();
        vo.pay_channel = origin.pay_channel;
        // The group's first product becomes the svip item and supplies the popup type and close
        // style. With offer set, the whole group is also kept as new_user_offer. Channels come
        // from the unfiltered answer, and from splits them again.
        vo.svip = products.get(0);
        if (offer) vo.new_user_offer = products;
        vo.popup_type = products.get(0).popup_type;
        vo.close_style = products.get(0).close_style;
        return from(vo);
    }

    private ResOrderList.OrderVo current() {
        ResOrderList list = getCurrentPayOrderList();
        return list == null ? null : list.data;
    }

    public ResOrderList getOrderList(int payType) {
        return orderMap.get(payType);
    }

    public ResOrderList getCurrentPayOrderList() {
        // Returns null when curPaymentMethod has been set to a pay_type that is not in the map.
        return getOrderList(curPaymentMethod);
    }

    public ResOrderList getGooglePayOrderList() {
        return getOrderList(1);
    }

    public int getCurPaymentMethod() {
        return curPaymentMethod;
    }

    public void setCurPaymentMethod(int curPaymentMethod) {
        this.curPaymentMethod = curPaymentMethod;
    }

    public boolean getSupportThirdPartyPay() {
        for (int payType : orderMap.keySet()) {
            // Returns true as soon as any channel other than Google Play (pay_type 1) exists.
            if (payType != 1) return true;
        }
        return false;
    }

    /**
     * This and the following flag and count getters read the unfiltered answer, which is the same
     * for every channel.
     */
    public ResOrderList.AdConfig getAdConfig() {
        return origin.ad_config;
    }

    public int isPopup() {
        return origin.is_popup;
    }

    public int getPopupType() {
        return origin.popup_type;
    }

    public int getCloseStyle() {
        return origin.close_style;
    }

    public ResOrderMatrix getProfileMatrix() {
        return profileMatrix;
    }

    public ResOrderList getProfileOrderList() {
        return profileMatrix == null ? null : profileMatrix.getCurrentPayOrderList();
    }

    public ResOrderMatrix getTwiceUpgradeMatrix() {
        return twiceUpgradeMatrix;
    }

    public ResOrderMatrix getMemberCarnivalMatrix() {
        return memberCarnivalMatrix;
    }

    public boolean isFreeUserLink() {
        return origin.is_free_user_link == 1;
    }

    public boolean isPaidUserLink() {
        return origin.is_paid_user_link == 1;
    }

    public boolean getHasWatchAd() {
        return origin.has_watch_ad == 1;
    }

    public boolean getHasPayMoreThan30() {
        return origin.has_pay_more_than_30 == 1;
    }

    public boolean isMatchTheaterAmount() {
        return origin.is_match_theater_amount == 1;
    }

    public int getFreeUserConfigId() {
        return origin.free_user_config_id;
    }

    public int getFullSeriesFullPurchaseShowCount() {
        return origin.full_series_full_purchase_show_count;
    }

    public int getFreeUserSpecialPopupShowCount() {
        return origin.free_user_special_popup_show_count;
    }

    public int getFreeUserFullDramaSalePopupShowCount() {
        return origin.free_user_full_drama_sale_popup_show_count;
    }

    public int getPaidUserFreePathDiscountPopupShowCount(int type) {
        // Type 1 selects the close count; any other type selects the open count.
        return type == 1 ? origin.paid_user_free_path_discount_close_show_count : origin.paid_user_free_path_discount_open_show_count;
    }

    public List<ResTheaterSuggest.TheaterSuggestData> getFreeUserFullDramaSaleSuggests() {
        return origin.free_user_full_drama_sale;
    }

    public List<ResOrderList.Product> getNewUserOffer() {
        // Reads the current channel's filtered copy, so products that channel cannot pay with are
        // absent.
        ResOrderList.OrderVo vo = current();
        return vo == null ? null : vo.new_user_offer;
    }

    public List<ResOrderList.Product> getPaidUserPathDiscountWeekly() {
        ResOrderList.OrderVo vo = current();
        return vo == null ? null : vo.paid_user_path_discount_weekly;
    }

    public List<ResOrderList.Product> getPaidUserPathDiscountMonthly() {
        ResOrderList.OrderVo vo = current();
        return vo == null ? null : vo.paid_user_path_discount_monthly;
    }

    public ResOrderMatrix getLimitedTimeGiftDataMatrix() {
        return single(origin.new_user_offer, true);
    }

    public ResOrderMatrix getPaidUserPathDiscountWeeklyMatrix() {
        return single(origin.paid_user_path_discount_weekly, false);
    }

    public ResOrderMatrix getPaidUserRegularWeeklyMatrix() {
        return single(origin.regular_user_offer, false);
    }

    public ResOrderMatrix getPaidUserPathDiscountMonthlyMatrix() {
        return single(origin.paid_user_path_discount_monthly, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole matrix, nested matrices included, is written as one JSON string, and
        // createFromParcel parses it back with Gson.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ResOrderMatrix> CREATOR = new Creator<ResOrderMatrix>() {
        @Override
        public ResOrderMatrix createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ResOrderMatrix.class);
        }

        @Override
        public ResOrderMatrix[] newArray(int size) {
            return new ResOrderMatrix[size];
        }
    };
}
