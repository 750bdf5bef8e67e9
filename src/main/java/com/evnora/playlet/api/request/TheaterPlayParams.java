package com.evnora.playlet.api.request;

public class TheaterPlayParams {
}
