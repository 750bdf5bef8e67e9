/*
 * Source-only string codes for how a drama's cover page is presented, from first-episode preview
 * to full-series sale.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DramaCoverPageType {
    String EPISODE_1_PREVIEW_TYPE = "episode_1_preview ";
    String STATIC_IMAGE_TYPE = "static_image ";
    String MATERIAL_TYPE = "material ";
    String ROUTINE_TYPE = "routine";
    String FULL_SERIES_SALE_TYPE = "full_series_sale";

}
