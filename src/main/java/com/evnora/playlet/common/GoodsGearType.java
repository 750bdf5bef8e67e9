/*
 * Source-only int codes classifying purchasable gears: coins, VIP, subscriptions, SVIP tiers and
 * drama-specific offers.
 */
package com.evnora.playlet.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GoodsGearType {
    /**
     *  SVIP/VIP等业务类型
     */
    int SVIP_NONE_GEAR_TYPE = 0;

    int COIN_GEAR_TYPE = 1;

    int VIP_GEAR_TYPE = 2;

    int ONCE_GEAR_TYPE = 3;

    int SUBS_GEAR_TYPE = 4;

    int SPECIAL_OFFER_GEAR_TYPE = 5;
    int REGULAR_USER_OFFER_GEAR_TYPE = 6;
    int COMPLETE_PACKAGE_GEAR_TYPE = 7;
    int UNLOCK_ALL_PACKAGE_GEAR_TYPE = 8;
    int SVIP_WEEKLY_GEAR_TYPE = 9;
    int SVIP_YEARLY_GEAR_TYPE = 10;
    int SVIP_MONTHLY_GEAR_TYPE = 11;
    int SVIP_MONTHLY_UPGRADE_GEAR_TYPE = 12;
    int SVIP_YEARLY_UPGRADE_GEAR_TYPE = 13;
    int SVIP_WEEKLY_UPGRADE_GEAR_TYPE = 14;
    int SECOND_CHARGE_GEAR_TYPE = 15;
    int SVIP_DAILY_GEAR_TYPE = 16;

    /**
     * The list is not sorted by value: 18 is declared before 17. Still, each value from 0 to 28
     * appears exactly once, so a new code should take 29.
     */
    int DISCOUNT_LANDING_PAGE_GEAR_TYPE = 18; //折扣落地页

    int FULL_DRAMA_SALES_GEAR_TYPE = 17; //全剧售卖

    int SECOND_UPGRADE_CHARGE_GEAR_TYPE = 19; //二阶升级专享档位

    int COINS_WEEKLY_GEAR_TYPE = 20; // 周档
    int COINS_MONTHLY_GEAR_TYPE = 21; //月档


    int DRAMA_FIRST_CHARGE_GEAR_TYPE = 22; //短剧首充专享档位

    int DRAMA_SECOND_CHARGE_GEAR_TYPE = 23; //短剧二充用户档位
    int DRAMA_SPECIAL_OFFER_GEAR_TYPE = 24;//短剧专属优惠档位

    int DRAMA_FULL_DRAMA_SALES_GEAR_TYPE = 25;//短剧剧集档位 全剧售卖

    int WEEKLY_UPGRADE_MONTHLY_TYPE = 26;//周档升级月卡

    int MONTHLY_UPGRADE_YEARLY_TYPE = 27;//月卡升级年卡
    int THEATER_RECOMMEND_PACK = 28;//剧场推荐套餐
}
