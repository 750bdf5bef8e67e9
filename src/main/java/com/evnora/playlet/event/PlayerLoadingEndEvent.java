package com.evnora.playlet.event;

/**
 * 视频加载完成的事件
 */
public class PlayerLoadingEndEvent {
}
