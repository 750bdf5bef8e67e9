package com.evnora.playlet.inbox.bean;

import com.evnora.playlet.api.response.ResMessageList;

/**
 * One message of the inbox
 */
public class InboxBean {
    public ResMessageList.Message data;
}
