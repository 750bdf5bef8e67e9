/*
 * Uploads a batch of picked media files to a UCloud UFile bucket and, once the number of finished
 * uploads reaches the batch size, sends a feedback-create request with the feedback text and a
 * JSON list of attachment entries. Init must run after the remote config is loaded, because it
 * builds the object config and the remote authorizer that UpLoad uses. StartUpload resets the
 * shared counters and list, then starts one async upload per item. Each upload callback, success
 * or error, increments upload_size and calls IsFinishUpload. On success the result is posted on
 * the event bus under the tag "on_feedback_create".
 */
package com.evnora.playlet.mgr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.ucloud.ufile.UfileClient;
import cn.ucloud.ufile.api.ApiError;
import cn.ucloud.ufile.api.object.ObjectConfig;
import cn.ucloud.ufile.auth.ObjectAuthorization;
import cn.ucloud.ufile.auth.ObjectRemoteAuthorization;
import cn.ucloud.ufile.auth.UfileObjectRemoteAuthorization;
import cn.ucloud.ufile.bean.PutObjectResultBean;
import cn.ucloud.ufile.bean.UfileErrorBean;
import cn.ucloud.ufile.exception.UfileFileException;
import cn.ucloud.ufile.http.ProgressConfig;
import cn.ucloud.ufile.http.UfileCallback;
import cn.ucloud.ufile.util.MimeTypeUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.api.facade.FeedbackFacade;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.api.response.ResFeedbackCreate;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.VersionModule;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class UCloudMgr extends FeedbackFacade {

    private static UCloudMgr instance;
    /**
     * Lazy singleton; synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized UCloudMgr getInstance() {
        if (instance == null) {
            instance = new UCloudMgr();
        }
        return instance;
    }

    /**
     * Entries are added in UpLoad before each upload starts, so an entry stays in the list even
     * when its upload later fails.
     */
    public List<AttachmentVo> vos = new ArrayList<>();
    public String feedback_content;
    /**
     * upload_size counts upload callbacks received so far, and max_upload_size is the batch size
     * set in StartUpload.
     */
    public int upload_size;
    public int max_upload_size;
    /**
     * Set once the request has gone out, so that later callbacks in the same batch cannot send it
     * again.
     */
    private boolean feedback_sent;

    public void IsFinishUpload() {
        // The check and the flag update run on the main thread, so only the first call that sees a
        // complete count sends the request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Example: with three files, the third callback raises upload_size to 3, 3 >= 3
                // sends the request, and any later call sees feedback_sent and skips.
                if (upload_size >= max_upload_size && !feedback_sent) {
                    feedback_sent = true;
                    Gson gson = new Gson();
                    String feedback_attachments = gson.toJson(vos);
                    SendFeedbackCreate(feedback_attachments);
                }
            }
        });
    }

    public void SendFeedbackCreate(final String feedback_attachments) {
        // Only the content and attachments fields are filled; the other arguments are passed as
        // empty strings.
        send_feedback_create("", feedback_content, feedback_attachments , "", "", "", "", new SimpleCallBack<ResFeedbackCreate>() {
            @Override
            public void onError(ApiException e) {
                Log.e(TAG, "feedback create failed", e);
                // Hides the loading indicator shown by StartUpload; no event is posted on failure.
                NetMgr.getInstance().HideLoading();
            }

            @Override
            public void onSuccess(ResFeedbackCreate data) {
                NetMgr.getInstance().HideLoading();
                EventBus.getDefault().post(data.data.result, "on_feedback_create");
            }
        });
    }

    /**
     * State is reset before any upload starts, so callbacks from this batch count against the new
     * size.
     */
    public void StartUpload(List<LocalMedia> list) {
        upload_size = 0;
        max_upload_size = list.size();
        feedback_sent = false;
        vos.clear();
        NetMgr.getInstance().ShowLoading();
        for (int i = 0; i < list.size(); ++i) {
            UpLoad(list.get(i));
        }
    }

    public void UpLoad(LocalMedia localMedia) {
        if (VersionModule.getInstance().resConfig == null) {
            return;
        }
        String name = localMedia.getFileName();
        String path = localMedia.getRealPath();
        // The object key is the user id, "_", a random UUID and the file name, placed under
        // feedback_path. For uid 42 and a.jpg it becomes feedback_path + "/42_" + uuid + "a.jpg".
        String id = AccountModule.getInstance().resUserBase.data.uid + "_" + UUID.randomUUID().toString();
        String id2 = id + name;
        String upload_url = feedback_path + '/' + id2;
        File to_upload = new File(path);
        Logger.i(path);
        String mimeType = "";
        try {
            mimeType = MimeTypeUtil.getMimeType(to_upload);
        } catch (UfileFileException e) {
            // A file whose MIME type cannot be determined aborts the call with an unchecked
            // exception.
            throw new RuntimeException(e);
        }
        Logger.i(mimeType);
        UCloudMgr.AttachmentVo vo = new UCloudMgr.AttachmentVo();
        // type stays "" when the MIME type is neither image nor video.
        if (PictureMimeType.isHasImage(mimeType)) {
            vo.type = "image";
        } else if (PictureMimeType.isHasVideo(mimeType)) {
            vo.type = "video";
        }
        // Stores the object key within the bucket, not a full download address.
        vo.url = upload_url;
        vos.add(vo);
        UfileClient.object(OBJECT_AUTHORIZER, config).putObject(to_upload, mimeType)
                .nameAs(upload_url)
                .toBucket(bucket_name)
                .withProgressConfig(ProgressConfig.callbackWithPercent(1))
                .executeAsync(new UfileCallback<PutObjectResultBean>() {
                    @Override
                    public void onProgress(long bytesWritten, long contentLength) {
                    }

                    @Override
                    public void onError(Request request, ApiError error, UfileErrorBean response) {
                        Logger.i(request.url().toString());
                        // Failures count as finished, so a batch with failed uploads still sends
                        // its feedback.
                        upload_size++;
                        IsFinishUpload();
                    }

                    @Override
                    public void onResponse(PutObjectResultBean response) {
                        upload_size++;
                        Log.i(TAG, "upload_size : " + upload_size);
                        IsFinishUpload();
                    }
                });
    }

    public void Init() {
        if (VersionModule.getInstance().resConfig == null) {
            return;
        }

        // Reads the "feedback" section of the remote config into the bucket, region, key and
        // auth-path fields used by UpLoad.
        JsonObject jsonObject = VersionModule.getInstance().resConfig.GetDate("feedback");
        Gson gson = new Gson();
        ResConfig.FeedBackVo resFeedbackVo = gson.fromJson(jsonObject, ResConfig.FeedBackVo.class);
        feedback_path = resFeedbackVo.feedback_path;
        apply_auth_url = resFeedbackVo.apply_auth_url;
        feedback_region = resFeedbackVo.feedback_region;
        proxy_suffix_v2 = resFeedbackVo.proxy_suffix_v2;
        public_key = resFeedbackVo.public_key;
        bucket_name = resFeedbackVo.bucket_name;
        // The signing endpoint is the app's base URL joined with the configured auth path.
        url = NetConfig.GetBaseUrl() + apply_auth_url;
        config = new ObjectConfig(feedback_region, proxy_suffix_v2);

        // Requests are signed remotely: the SDK calls the endpoint at url, passing the public key,
        // instead of holding a private key locally.
        OBJECT_AUTHORIZER = new UfileObjectRemoteAuthorization(
                public_key,
                new ObjectRemoteAuthorization.ApiConfig(url, "")
        );
    }

    public static class AttachmentVo {
        public String type = "";
        public String url = "";
    }

    private String feedback_path;
    private String apply_auth_url;
    private String feedback_region;
    private String proxy_suffix_v2;
    private String public_key;
    private String bucket_name;
    private String url;
    private static ObjectConfig config;
    private ObjectAuthorization OBJECT_AUTHORIZER;

}
