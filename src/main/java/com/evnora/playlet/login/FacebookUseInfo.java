/*
 * Holds profile fields from a third-party login, with every string starting empty, and IsFinsh
 * reports whether the profile is complete.
 */
package com.evnora.playlet.login;

public class FacebookUseInfo {
    public String headimgurl = "";
    public String nickname = "";
    public String unionid = "";
    public String email = "";
    public String openId = "";
    public String avatarUrl  = "";
    public String login_uid  = "";
    public String verify_code  = "";
    public int isRechargeComplete = 0;
    /**
     * Returns true only when all six profile fields are non-empty. login_uid, verify_code and
     * isRechargeComplete are not checked, and a field set to null makes isEmpty throw.
     */
    public boolean IsFinsh(){
        if(headimgurl.isEmpty()){
            return false;
        }
        if(nickname.isEmpty()){
            return  false;
        }
        if(unionid.isEmpty()){
            return false;
        }
        if(email.isEmpty()){
            return false;
        }
        if(openId.isEmpty()){
            return false;
        }
        if(avatarUrl.isEmpty()){
            return  false;
        }
        return true;
    }
}
