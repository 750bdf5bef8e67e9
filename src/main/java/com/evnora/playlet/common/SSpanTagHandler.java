/*
 * Styles the text between <mytag> and </mytag> when used as Html's tag handler. The opening tag
 * drops a zero-width marker span at the current end. The closing tag finds the latest marker,
 * removes it, and applies red, bold, 24dp text from the marker to the end. Tags other than mytag
 * are ignored.
 */
package com.evnora.playlet.common;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import org.xml.sax.XMLReader;

public class SSpanTagHandler implements Html.TagHandler {

    /**
     * A stateless marker; only its class and its span position matter.
     */
    public static class Start {
        private Start() {
        }
    }

    /**
     * Walks the spans of the given kind from the last to the first and returns the first one
     * flagged SPAN_MARK_MARK, or null when there is none.
     */
    private Object getLast(Editable text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK)
                    return objs[i - 1];
            }
            return null;
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {

        if ("mytag".equalsIgnoreCase(tag)) {
            int len = output.length(); //当前text的长度

            if (opening) {
                output.setSpan(new Start(), len, len, Spannable.SPAN_MARK_MARK);
            } else {
                Object obj = getLast(output, Start.class);

                int where = output.getSpanStart(obj);
                output.removeSpan(obj);

                // An empty tag pair (where == len) adds no styling.
                if (where != len) {
                    // Opaque red in ARGB.
                    int red = 0xffff0000;

                    output.setSpan(new ForegroundColorSpan(red), where, len,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //加粗
                    output.setSpan(new StyleSpan(Typeface.BOLD), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //调整大小
                    output.setSpan(new AbsoluteSizeSpan(24, true), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }
    }
}
