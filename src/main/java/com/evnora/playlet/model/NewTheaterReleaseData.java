package com.evnora.playlet.model;

public class NewTheaterReleaseData {
}
