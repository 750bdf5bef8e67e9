/*
 * Plain mutable holder for app-launch analytics. It has public timestamp, duration and integer
 * fields and a State whose constants run from start to end. It has no logic of its own, so each
 * value means only what the code filling it writes.
 */
package com.evnora.playlet.model;

public class TDAppDurationOpt {
    public enum State {
        start, startSdk, startLoginServer, startColumnServer, startTabServer, startScreen, end
    }

    public State state;
    public long launchTime;
    public long launchSdkTime;
    public long launchLoginServerTime;
    public long launchColumnServerTime;
    public long launchTabServerTime;
    public long launchScreenTime;
    public int has_column_data_fetch_duration;
    public int has_tab_data_fetch_duration;

    public int key_is_new_installation;
    public long key_launch_total_duration;
    public long key_launch_system_duration;
    public long key_launch_sdk_duration;
    public long key_screen_initialization;
    public long key_login_data_fetch_duration;
    public long key_tab_data_fetch_duration;
    public long key_column_data_fetch_duration;
    public int key_data_cache;
    public long key_screen_rendered_duration;
    public int key_entrance_type;
}
