package com.evnora.playlet.shortsv2.data;

public class ShortEntity {
}
