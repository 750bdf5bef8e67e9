/*
 * Immutable holder: every field is final, set once by the full constructor and read through plain
 * getters. There are no setters, so a changed value needs a new instance. The twelve-argument
 * constructor chains to the full one and fills sourceChannel, sourceChannelId, sourceModule,
 * sourceModuleId and dramaSourcePage with null, so readers of those getters must handle null.
 */
package com.evnora.playlet.api.request;

/** What a purchase was started from: sent with `order/makeOrder` and kept for the payment result. */
public class OrderData {
    private final String position;
    private final int from;
    private final String productType;
    private final int paymentMethod;
    private final int gearId;
    private final String showType;
    private final String popupType;
    private final String popupAction;
    private final String otherSubScene;
    private final int theaterId;
    private final int chapterId;
    private final String offerId;
    private final String sourceChannel;
    private final String sourceChannelId;
    private final String sourceModule;
    private final String sourceModuleId;
    private final String dramaSourcePage;

    /**
     * Use this when the source fields are unknown; the five source getters then return null, while
     * the int fields keep whatever was passed.
     */
    public OrderData(String position, int from, String productType, int paymentMethod, int gearId, String showType,
                     String popupType, String popupAction, String otherSubScene, int theaterId, int chapterId, String offerId) {
        // Arguments are forwarded in the full constructor's order. Many adjacent parameters are
        // Strings, so a swap here still compiles and silently puts a value into the wrong field.
        this(position, from, productType, paymentMethod, gearId, showType, popupType, popupAction, otherSubScene,
                theaterId, chapterId, offerId, null, null, null, null, null);
    }

    /**
     * Stores each argument unchanged, nulls included. from, paymentMethod, gearId, theaterId and
     * chapterId are primitive ints and can never be null, whereas every String may be.
     */
    public OrderData(String position, int from, String productType, int paymentMethod, int gearId, String showType,
                     String popupType, String popupAction, String otherSubScene, int theaterId, int chapterId, String offerId,
                     String sourceChannel, String sourceChannelId, String sourceModule, String sourceModuleId,
                     String dramaSourcePage) {
        this.position = position;
        this.from = from;
        this.productType = productType;
        this.paymentMethod = paymentMethod;
        this.gearId = gearId;
        this.showType = showType;
        this.popupType = popupType;
        this.popupAction = popupAction;
        this.otherSubScene = otherSubScene;
        this.theaterId = theaterId;
        this.chapterId = chapterId;
        this.offerId = offerId;
        this.sourceChannel = sourceChannel;
        this.sourceChannelId = sourceChannelId;
        this.sourceModule = sourceModule;
        this.sourceModuleId = sourceModuleId;
        this.dramaSourcePage = dramaSourcePage;
    }

    /**
     * Getters return the stored references as they are, so a null passed in comes back out.
     */
    public String getPosition() { return position; }
    public int getFrom() { return from; }
    public String getProductType() { return productType; }
    public int getPaymentMethod() { return paymentMethod; }
    public int getGearId() { return gearId; }
    public String getShowType() { return showType; }
    public String getPopupType() { return popupType; }
    public String getPopupAction() { return popupAction; }
    public String getOtherSubScene() { return otherSubScene; }
    public int getTheaterId() { return theaterId; }
    public int getChapterId() { return chapterId; }
    public String getOfferId() { return offerId; }
    public String getSourceChannel() { return sourceChannel; }
    public String getSourceChannelId() { return sourceChannelId; }
    public String getSourceModule() { return sourceModule; }
    public String getSourceModuleId() { return sourceModuleId; }
    public String getDramaSourcePage() { return dramaSourcePage; }
}
