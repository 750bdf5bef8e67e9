/*
 * String keys naming the scene that triggers an ad, covering app opens, interstitials and rewarded
 * ads, checked by lint through @StringDef at source level only.
 */
package com.evnora.playlet.admob;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Listing order here has no meaning; the values must stay distinct, because two constants sharing
 * one string could not be told apart by any code comparing them.
 */
@StringDef({AdSceneType.COLD_OPEN_TYPE,AdSceneType.HOT_OPEN_TYPE,AdSceneType.DRAMA_INTERSTITIAL_TYPE,AdSceneType.RETURN_INTERSTITIAL_TYPE,AdSceneType.UNLOCK_REWARD_TYPE,AdSceneType.SIGN_REWARD_TYPE,AdSceneType.REWARD_INTERSTITIAL_TYPE,AdSceneType.TASK_REWARD_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface AdSceneType {
    String COLD_OPEN_TYPE = "cold_open"; //冷启动
    String HOT_OPEN_TYPE = "hot_open";//热启动
    String DRAMA_INTERSTITIAL_TYPE = "drama_int";//插页广告
    String TASK_REWARD_TYPE = "task_reward";//新手任务激励广告
    String REWARD_INTERSTITIAL_TYPE = "reward_int";//观看广告领金币
    String UNLOCK_REWARD_TYPE = "unlock_reward";//解锁短剧激励广告
    String SIGN_REWARD_TYPE = "sign_reward";//签到激励
    String RETURN_INTERSTITIAL_TYPE = "return_int";//点返回，播放广告
}
