package com.evnora.playlet.api.response;

/** `news/newsDetail`: a page of text (user agreement, privacy policy). */
public class ResAgreement extends BaseResponse {
    public Data data;

    public static class Data {
        public int news_id;
        public String title;
        public String html_body;
    }
}
