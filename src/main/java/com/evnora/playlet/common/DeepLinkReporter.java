/*
 * Collects attribution fields from an AppsFlyer deep link or a conversion-data map into an
 * immutable value, then hands them to the stats manager. The two factories differ in defaults:
 * empty strings are used when the deep link is null or a map key is missing, and each result is
 * tagged with a DeepLinkType. reportAFDetailInfo returns the same instance, so a report can be
 * chained straight after construction.
 */
package com.evnora.playlet.common;

import com.appsflyer.deeplink.DeepLink;
import com.evnora.playlet.mgr.MicoStatSdkMgr;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class DeepLinkReporter {
    public final String afStatus;
    public final String mediaSource;
    public final String campaign;
    public final String campaignId;
    /**
     * Holds the whole source as text: the deep link's toString, or the map as JSON.
     */
    public final String ext;
    public final String deepLinkValue;
    public final DeepLinkType type;

    private DeepLinkReporter(String mediaSource,
                             String afStatus,
                             String campaign,
                             String campaignId,
                             String ext,
                             String deepLinkValue, DeepLinkType type) {
        this.mediaSource = mediaSource;
        this.afStatus = afStatus;
        this.campaign = campaign;
        this.campaignId = campaignId;
        this.deepLinkValue = deepLinkValue;
        this.ext = ext;
        this.type = type;
    }

    /**
     * Sends type.value first and then the fields in the stats call's order; returns this so a
     * caller can write from(...).reportAFDetailInfo().
     */
    public DeepLinkReporter reportAFDetailInfo() {
        MicoStatSdkMgr.INSTANCE.logAFDetailInfo(
                type.value,
                mediaSource,
                campaign,
                campaignId,
                afStatus,
                deepLinkValue,
                ext);

        return this;
    }

    /**
     * Builds a UDL-typed reporter. A null deep link gives all fields as "". Otherwise values come
     * straight from the SDK getters, so afStatus, mediaSource, campaign or campaignId may be null
     * when the link lacks them; only deepLinkValue is forced to "".
     */
    public static DeepLinkReporter from(DeepLink deepLink) {
        String afStatus = "";
        String mediaSource = "";
        String compaign = "";
        String compaignId = "";
        String ext = "";
        String deepLinkValue = "";

        if (deepLink != null) {
            afStatus = deepLink.getStringValue("af_status");
            mediaSource = deepLink.getMediaSource();
            compaign = deepLink.getCampaign();
            // af_c_id takes priority; getCampaignId is consulted only when af_c_id comes back
            // null.
            compaignId = deepLink.getStringValue("af_c_id");
            if (compaignId == null) {
                compaignId = deepLink.getCampaignId();
            }
            deepLinkValue = Objects.toString(deepLink.getDeepLinkValue(), "");
            ext = deepLink.toString();
        }

        return new DeepLinkReporter(
                mediaSource,
                afStatus,
                compaign,
                compaignId,
                ext,
                deepLinkValue, DeepLinkType.UDL);
    }

    /**
     * Builds a reporter with the caller's type. Each value is stringified with "" as fallback for
     * a missing key or a null value, so no field ends up null; conversionInfo itself must be
     * non-null.
     */
    public static DeepLinkReporter from(Map<String, ?> conversionInfo, DeepLinkType type) {
        String afStatus = Objects.toString(conversionInfo.get("af_status"), "");
        String mediaSource = "";
        String compaign = "";
        String deepLinkValue = "";
        String compaignId = "";
        String ext;

        if (conversionInfo.containsKey("media_source")) {
            mediaSource = Objects.toString(conversionInfo.get("media_source"), "");
        }

        if (conversionInfo.containsKey("campaign")) {
            compaign = Objects.toString(conversionInfo.get("campaign"), "");
        }

        if (conversionInfo.containsKey("deep_link_value")) {
            deepLinkValue = Objects.toString(conversionInfo.get("deep_link_value"), "");
        }

        // af_c_id wins whenever the key exists, even with a null value: {af_c_id: null,
        // campaign_id: "42"} yields "" and campaign_id is never read.
        if (conversionInfo.containsKey("af_c_id")) {
            compaignId = Objects.toString(conversionInfo.get("af_c_id"), "");

        } else if (conversionInfo.containsKey("campaign_id")) {
            compaignId = Objects.toString(conversionInfo.get("campaign_id"), "");
        }

        // If building the JSON throws, the map's own toString is used so ext is still filled.
        try {
            ext = new JSONObject(conversionInfo).toString();

        } catch (Throwable e) {
            ext = conversionInfo.toString();
        }

        return new DeepLinkReporter(
                mediaSource,
                afStatus,
                compaign,
                compaignId,
                ext,
                deepLinkValue, type);
    }
}
