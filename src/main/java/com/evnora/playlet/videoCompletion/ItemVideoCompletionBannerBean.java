/*
 * Holds an id string and the server's recommendation data for one banner page.
 */
package com.evnora.playlet.videoCompletion;

import com.evnora.playlet.api.response.ResTheaterSuggest;

public class ItemVideoCompletionBannerBean {
    public String uuid;
    public ResTheaterSuggest.TheaterSuggestData serverData;
}
