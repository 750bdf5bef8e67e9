/*
 * Tracks one sign-in attempt through the states start, start_server and end, keeping the
 * timestamps needed for the two reported durations.
 */
package com.evnora.playlet.model;

public class TDLoginResultOpt {
    public enum State {
        start, start_server, end
    }

    public State state;
    private String key_signin_type;
    private String key_signin_result;
    private String key_source_page;
    private long startTime;
    private long serverStartTime;
    private long key_login_server_duration;
    private long key_login_completion_duration;

    public void startLogin(String key_signin_type, String key_source_page) {
        this.key_signin_type = key_signin_type;
        this.key_source_page = key_source_page;
        state = State.start;
        startTime = System.currentTimeMillis();
    }

    public void startLoginRequest(String key_signin_type) {
        // The server stage is entered only from start, and only for the sign-in type given to
        // startLogin; other calls are ignored.
        if (state != State.start || !key_signin_type.equals(this.key_signin_type)) return;
        state = State.start_server;
        serverStartTime = System.currentTimeMillis();
    }

    public void endLogin(boolean success) {
        long now = System.currentTimeMillis();
        state = State.end;
        key_signin_result = success ? "success" : "fail";
        // Both durations end now. A start at 1000, a request at 1200 and an end at 1500 give 300
        // for the server and 500 in total. Server time counts from the serverStartTime that was
        // last set.
        key_login_server_duration = now - serverStartTime;
        key_login_completion_duration = now - startTime;
    }

    public String get_key_signin_type() { return key_signin_type; }
    public String get_key_signin_result() { return key_signin_result; }
    public String get_key_source_page() { return key_source_page; }
    public long get_key_login_server_duration() { return key_login_server_duration; }
    public long get_key_login_completion_duration() { return key_login_completion_duration; }
}
