/*
 * Holds an account-binding result: success() is true only when the inherited code is 200, and
 * getData returns the DataBean. DataBean carries conflict_type, login_type, a pageType that
 * callers may set, and two account lists. Guest-account beans have only setters, while
 * third-account beans have only getters and are the ones UidBindingThirdAccountDialogAdapter reads
 * to fill its rows.
 */
package com.evnora.playlet.account;

import com.evnora.playlet.api.response.BaseResponse;

import java.util.List;

/**
 * code is not declared here; it comes from BaseResponse.
 */
public class AccountBindInfo extends BaseResponse {
    private DataBean data;

    public boolean success() {
        return code == 200;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String conflict_type;
        private int login_type;
        /**
         * The only DataBean field with a setter, and the only camelCase one.
         */
        private String pageType;
        /**
         * Entries of this list can be filled only through their setters; no getters exist.
         */
        private List<BindGuestAccountsBean> bind_guest_accounts;
        /**
         * Read-only entries listed by UidBindingThirdAccountDialogAdapter, which shows uid, email
         * or nickname and avatar.
         */
        private List<BindThirdAccountsBean> bind_third_accounts;

        public String getConflict_type() {
            return conflict_type;
        }

        public int getLogin_type() {
            return login_type;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public List<BindGuestAccountsBean> getBind_guest_accounts() {
            return bind_guest_accounts;
        }

        public List<BindThirdAccountsBean> getBind_third_accounts() {
            return bind_third_accounts;
        }

        public static class BindGuestAccountsBean {
            private String open_id;
            private String email;
            private String nickname;
            private String avatar;
            private String verify_code;

            public void setVerify_code(String verify_code) {
                this.verify_code = verify_code;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        public static class BindThirdAccountsBean {
            private String uid;
            private String open_id;
            private String email;
            private String nickname;
            private String avatar;
            /**
             * Kept as a raw int; nothing in this class gives its values a meaning.
             */
            private int is_current;

            public String getUid() {
                return uid;
            }

            public String getOpen_id() {
                return open_id;
            }

            public String getEmail() {
                return email;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_current() {
                return is_current;
            }
        }
    }
}
