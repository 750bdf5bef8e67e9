package com.evnora.playlet.api.response;

import java.util.List;

/** `search/index`: the hot search ranking and the current guide word. */
public class ResSearchIndexVo extends BaseResponse {
    public Data data;

    public static class Data {
        public String guide_word;
        public List<ResSearchResultVo.Item> list;
    }
}
