/*
 * One promotion banner: its activity name, image address and jump target.
 */
package com.evnora.playlet.common.promotion;

public class ActivityBannerData {
    public String activity_name;
    public String img_url;
    public String jump_url;
}
