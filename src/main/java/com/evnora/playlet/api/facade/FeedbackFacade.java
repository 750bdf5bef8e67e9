/*
 * Builds form parameters for two feedback endpoints and passes them to the inherited sendRequest,
 * together with the response class to parse into. Both calls start from the account's base
 * parameters. When AccountModule gives none, they return silently: no request is sent and the
 * callback is never invoked.
 */
package com.evnora.playlet.api.facade;

import com.evnora.playlet.api.response.CredentialVo;
import com.evnora.playlet.api.response.ResFeedbackCreate;
import com.evnora.playlet.module.AccountModule;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.model.HttpParams;

public class FeedbackFacade extends BaseFacade {
    protected static final String TAG = "FeedbackFacade";
    public String FEEDBACK_CREATE = "feedback/create";                      //提交反馈
    public String FEEDBACK_UPLOAD_CREDENTIAL = "feedback/uploadCredential"; //获取上传凭证

    public void send_feedback_create(String host, String feedback_content, String attachment_volist, String type,
                                     String source_page, String source_theater, String email, CallBack<ResFeedbackCreate> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        param.put("host", host);
        param.put("feedback_content", feedback_content);
        // attachment_volist is sent as a single string value, whatever the caller encoded into it.
        param.put("attachment_volist", attachment_volist);
        param.put("type", type);
        param.put("source_page", source_page);
        param.put("source_theater", source_theater);
        param.put("email", email);
        sendRequest(FEEDBACK_CREATE, "FEEDBACK_CREATE", param, ResFeedbackCreate.class, callBack);
    }

    public void send_upload_credential(CallBack<CredentialVo> callBack) {
        HttpParams baseParams = AccountModule.getInstance().GetBaseHttpParams();
        if (null == baseParams) return;

        HttpParams param = new HttpParams();
        param.put(baseParams);
        // Only the base parameters are sent, and the reply is parsed as CredentialVo.
        sendRequest(FEEDBACK_UPLOAD_CREDENTIAL, "FEEDBACK_UPLOAD_CREDENTIAL", param, CredentialVo.class, callBack);
    }
}
