package com.evnora.playlet.api.response;

import java.util.List;

/** `search/guideWords`: the words suggested in the search box. */
public class ResGuideWordsVo extends BaseResponse {
    public List<Item> data;

    public static class Item {
        public int guide_word_id;
        public String word;
    }
}
