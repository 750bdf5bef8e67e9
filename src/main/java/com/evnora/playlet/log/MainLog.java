/*
 * Groups the string constants used as the log tag and message prefixes for the main screen. The
 * annotation is kept only in source, so lint can limit annotated strings to these four values.
 */
package com.evnora.playlet.log;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ MainLog.TAG, MainLog.TAB_SELECT, MainLog.PAGE_SHOW, MainLog.ACTION})
public @interface MainLog{
    String TAG = "Main";
    String TAB_SELECT = "TAB_SELECT:";
    String PAGE_SHOW = "PAGE_SHOW:";
    String ACTION = "ACTION:";
}
