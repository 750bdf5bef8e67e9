package com.evnora.playlet.services.entity;

//普通 请求用这个
public class BaseEntity {
}
