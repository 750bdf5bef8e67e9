/*
 * Starts in-app purchases of drama products. Each buy method builds a ResOrderList.Product from a
 * server item, stores it together with a cover image and pay type on the XBillingClient singleton,
 * and then asks OrderModule to create the order. The three client fields are written before the
 * order request; a new purchase overwrites whatever an earlier one stored there. The two
 * createProduct overloads map the two server item shapes onto the same Product fields.
 */
package com.evnora.playlet.common;

import com.evnora.playlet.api.request.OrderData;
import com.evnora.playlet.api.response.ResOrderList;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.billing.XBillingClient;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.module.OrderModule;

public class ProductUtils {

    /**
     * Full-parameter path. It sends 3 and "inapp" as fixed order arguments, passes supply_type,
     * gear_id, theater id and the from_* values through unchanged, and sends the action's value.
     * data must be non-null, since its cover image and gear id are read directly.
     */
    public static void buyProduct(ResTheaterSuggest.TheaterSuggestData data,
                                  int requestPayType,
                                  int supply_type,
                                  String ext,
                                  String source_page,
                                  String sourceIdea,
                                  String show_type,
                                  MicoStatDateMgr.PopupAction action,
                                  String from_page,
                                  String from_source,
                                  String from_name,
                                  String from_id,
                                  String from_ext
    ) {
        // sourceIdea, not source_page, becomes the product's sourcePage, while source_page goes
        // into the order.
        XBillingClient.getInstance().resProduct = createProduct(data, requestPayType, sourceIdea);
        XBillingClient.getInstance().coverImg = data.getCoverImg();
        XBillingClient.getInstance().requestPayType = requestPayType;
        OrderModule.getInstance().SendOrderMakeOrder(new OrderData(source_page, 3, "inapp", supply_type, data.gear_id, show_type, ext, action.getValue(),
                "", data.getTheaterId(), 0, "",
                from_page, from_source, from_name, from_id, from_ext)
        );
    }

    /**
     * Same flow as buyProduct, but the supply type is fixed at 1 and the popup action is fixed at
     * none.
     */
    public static void buyProductFullSaleItem(ResTheaterSuggest.TheaterSuggestData data, int requestPayType, String ext, String source_page, String sourceIdea, String show_type,String fromPage,String fromSource,
                                              String fromName,String fromId,String fromExt) {
        XBillingClient.getInstance().resProduct = createProduct(data, requestPayType, sourceIdea);
        XBillingClient.getInstance().coverImg = data.getCoverImg();
        XBillingClient.getInstance().requestPayType = requestPayType;
        OrderModule.getInstance().SendOrderMakeOrder(new OrderData(source_page, 3, "inapp", 1, data.gear_id, show_type, ext, MicoStatDateMgr.PopupAction.none.getValue(),
                "", data.getTheaterId(), 0, "",
                fromPage, fromSource, fromName, fromId, fromExt)
        );
    }


    /**
     * Overload that defaults the popup action to none and forwards everything else unchanged.
     */
    public static void buyProduct(ResTheaterSuggest.TheaterSuggestData data, int requestPayType, int supply_type, String ext, String source_page, String sourceIdea, String show_type,
                                  String from_page,
                                  String from_source,
                                  String from_name,
                                  String from_id,
                                  String from_ext) {
        buyProduct(data, requestPayType, supply_type, ext, source_page, sourceIdea, show_type,
                MicoStatDateMgr.PopupAction.none,
                from_page,
                from_source,
                from_name,
                from_id,
                from_ext
        );
    }

    /**
     * Copies pricing and identity fields into a new Product and returns null for null data. amount
     * becomes text by concatenation, so an amount of 499 becomes "499".
     */
    public static ResOrderList.Product createProduct(ResTheaterSuggest.TheaterSuggestData data, int requestPayType, String source_page) {
        if ( null == data ) {
            return null;
        }
        ResOrderList.Product product = new ResOrderList.Product();
        product.discount = data.discount;
        product.amount = "" + data.amount;

        product.amount_title_new = data.amount_title_new;
        product.gear_id = data.gear_id;
        product.google_id = data.google_id;
        // gear_type is written both to gear_type and to type.
        product.gear_type = data.gear_type;
        product.type = data.gear_type;
        product.product_line = data.product_line;
        // The theater id fills both theater_id and dramaId.
        product.theater_id = data.getTheaterId();
        product.requestPayType = requestPayType;
        product.dramaId = data.getTheaterId();
        product.dramaName = data.getTheaterName();
        product.sourcePage = source_page;
        return product;
    }

    /**
     * Shop-column variant. It uses img_url as the cover and calls the other SendOrderMakeOrder
     * overload with page "shop", the panel show type, and no popup type or action. itemV2 must be
     * non-null.
     */
    public static void buyProductV2(ResZoneColumnListNew.Item itemV2, int requestPayType, String source_page) {
        XBillingClient.getInstance().resProduct = createProduct(itemV2, requestPayType, source_page);
        XBillingClient.getInstance().coverImg = itemV2.img_url;
        XBillingClient.getInstance().requestPayType = requestPayType;
        OrderModule.getInstance().SendOrderMakeOrder("shop", itemV2.gear_id, 3, 1, itemV2.theater_id, 0, "", MicoStatDateMgr.ShowType.panel.getValue(), MicoStatDateMgr.PopupType.none.getValue(), MicoStatDateMgr.PopupAction.none.getValue(), "");
    }

    /**
     * Same mapping for column items, but without a null check; dramaName comes from column_title.
     */
    public static ResOrderList.Product createProduct(ResZoneColumnListNew.Item itemV2, int requestPayType, String source_page) {
        ResOrderList.Product product = new ResOrderList.Product();
        product.discount = itemV2.discount;
        product.amount = "" + itemV2.amount;
        product.amount_title_new = itemV2.amount_title_new;
        product.gear_id = itemV2.gear_id;
        product.gear_type = itemV2.gear_type;
        product.type = itemV2.gear_type;
        product.google_id = itemV2.google_id;
        product.product_line = itemV2.product_line;
        product.theater_id = itemV2.theater_id;
        product.requestPayType = requestPayType;
        product.dramaId = itemV2.theater_id;
        product.dramaName = itemV2.column_title;
        product.sourcePage = source_page;
        return product;
    }
}
