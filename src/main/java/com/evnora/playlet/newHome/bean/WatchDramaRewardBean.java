package com.evnora.playlet.newHome.bean;

public class WatchDramaRewardBean {
    public static class Reward {
    }
}
