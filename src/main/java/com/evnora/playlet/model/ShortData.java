/*
 * Immutable value holder. All seven int fields are final and set once by the constructor, in the
 * same order as its arguments. Because every argument is an int, swapping two arguments silently
 * swaps the fields.
 */
package com.evnora.playlet.model;

/** A like / collect change of a short, posted on ON_LIKE, ON_COLLECT_TO and ON_COLLECT_CANCEL. */
public class ShortData {
    public final int shortsId;
    public final int theaterId;
    public final int chapterId;
    public final int cancelCollect;
    public final int collectAmount;
    public final int cancelLike;
    public final int likeAmount;

    public ShortData(int shortsId, int theaterId, int chapterId, int cancelCollect, int collectAmount, int cancelLike, int likeAmount) {
        this.shortsId = shortsId;
        this.theaterId = theaterId;
        this.chapterId = chapterId;
        this.cancelCollect = cancelCollect;
        this.collectAmount = collectAmount;
        this.cancelLike = cancelLike;
        this.likeAmount = likeAmount;
    }
}
