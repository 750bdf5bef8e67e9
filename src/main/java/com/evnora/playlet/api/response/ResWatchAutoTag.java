package com.evnora.playlet.api.response;

public class ResWatchAutoTag {
}
