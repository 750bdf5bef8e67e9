package com.evnora.playlet.common.promotion;

public class ActivityBannerData {
}
