package com.evnora.playlet.services.entity.s2c;

import java.util.ArrayList;

/** `library/getHotTags` / `library/getAllTags` data: the list of tags. */
public class S2CTags extends ArrayList<S2CTags.Tag> {
    public static class Tag {
    }
}
