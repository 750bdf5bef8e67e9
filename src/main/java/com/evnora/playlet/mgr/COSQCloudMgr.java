/*
 * Uploads feedback attachments and zipped app logs to COS object storage, then submits a feedback
 * record that lists the remote keys. One shared instance holds three things: the temporary
 * credential stored by init, the feedback form fields, and the vos attachment list that every
 * upload path appends to. A credential must be stored by init first, because each upload and send
 * step returns early while it is null. StartUpload clears vos, starts one upload per picked media
 * file, zips and uploads the logs in the background, then sends vos as JSON with the form fields.
 * The push-triggered path zips and uploads the logs, and sendFeedbackCreateFCM reports them with
 * fixed field values.
 */
package com.evnora.playlet.mgr;

import android.util.Log;

import androidx.annotation.Nullable;

import cn.ucloud.ufile.exception.UfileFileException;
import cn.ucloud.ufile.util.MimeTypeUtil;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.evnora.playlet.api.facade.FeedbackFacade;
import com.evnora.playlet.api.response.CredentialVo;
import com.evnora.playlet.api.response.ResFeedbackCreate;
import com.evnora.playlet.log.AppLog;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.push.silent.LogUploadHandler;
import com.evnora.playlet.util.GlobalScopeJava;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import me.goldze.mvvmhabit.base.BaseApplication;

import org.simple.eventbus.EventBus;

//腾讯云 COS
public class COSQCloudMgr extends FeedbackFacade {
    private static final String TAG = "COSQCloudMgr";
    public String email;
    public String feedback_content;
    public String type;
    public String source_page;
    public String source_theater;
    /**
     * Attachment entries for the next feedback submission. Each media or log upload appends its
     * remote key here before its transfer starts, and both sending methods serialise the whole
     * list with Gson.
     */
    public List<UCloudMgr.AttachmentVo> vos = new ArrayList<>();
    /**
     * Upload credential fetched by init. It supplies the region, bucket, key prefix, temporary
     * keys with their expiry, and the feedback host.
     */
    public CredentialVo credentialVo;

    private static COSQCloudMgr instance;

    /**
     * Goes in list order; each call only hands its file to the transfer manager and returns, so
     * the loop does not wait for any upload to finish.
     */
    private void StartUploadLocalMedias(List<LocalMedia> list) {
        for (int i = 0; i < list.size(); i++) {
            StartUploadLocalMedia(list.get(i));
        }
    }

    /**
     * Depth-first walk that appends every regular file under file to fileList. A plain file
     * argument is added itself; missing paths and directories whose listFiles gives null or
     * nothing add no entries.
     */
    private void collectFilesRecursively(File file, List<File> fileList) {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            fileList.add(file);
            return;
        }

        File[] children = file.listFiles();
        if (children == null || children.length == 0) {
            return;
        }

        for (File child : children) {
            if (child == null) {
                continue;
            }
            if (child.isFile()) {
                fileList.add(child);
            } else if (child.isDirectory()) {
                collectFilesRecursively(child, fileList);
            }
        }
    }

    /**
     * Lazily creates the shared instance; synchronized so threads racing on the first call cannot
     * build two managers with separate credentials and attachment lists.
     */
    public static synchronized COSQCloudMgr getInstance() {
        if (instance == null) {
            instance = new COSQCloudMgr();
        }
        return instance;
    }

    private void startUploadLog() {
        startUploadLogInternal(false);
    }

    /**
     * Zips every file under the log directory into zip/<seconds>_<userId>.zip and uploads it under
     * the credential prefix. For example, stamp 1000 and user 42 give 1000_42.zip and the key
     * prefix + 1000_42.zip. isFcm only changes the log level of the zip message.
     */
    private void startUploadLogInternal(boolean isFcm) {
        File logDir = AppLog.getLogDir();
        if (logDir == null || !logDir.isDirectory()) {
            AppLog.d(TAG, "上传日志失败！没有日志文件夹");
            return;
        }

        final List<File> logFiles = new ArrayList<>();
        collectFilesRecursively(logDir, logFiles);

        if (logFiles.isEmpty()) {
            AppLog.d(TAG, "上传日志失败！没有日志文件");
            return;
        }

        int userId = AccountModule.getInstance().getUserID();
        // The zip folder is a sibling of the log directory, so archives never show up in a later
        // walk of that directory.
        File zipDir = new File(logDir.getParentFile(), "zip");
        if (!zipDir.isDirectory()) {
            zipDir.mkdirs();
        }

        long currentStamp = System.currentTimeMillis() / 1000;
        final File targetZipFile = new File(zipDir, currentStamp + "_" + userId + ".zip");
        // This check comes after the folder is created, so without a credential the zip folder
        // still exists but no archive is made or listed.
        if (credentialVo == null || credentialVo.getData() == null) {
            return;
        }
        String remotePath = credentialVo.getData().getPrefix() + targetZipFile.getName();

        UCloudMgr.AttachmentVo attachmentVo = new UCloudMgr.AttachmentVo();
        attachmentVo.url = remotePath;
        attachmentVo.type = "file";

        // Added synchronously, before the background zip runs, so the sendFeedbackCreate call that
        // StartUpload makes right after already includes this key.
        vos.add(attachmentVo);

        String finalRemotePath = remotePath;
        // Zipping and upload run on a background task. Any Throwable, such as an I/O error while
        // compressing, is only logged, and the entry added to vos above stays.
        GlobalScopeJava.launch(() -> {
            long zipStartTime = System.currentTimeMillis();
            try {
                if (!targetZipFile.exists()) {
                    targetZipFile.createNewFile();
                }
                zipFilesUnderRoot(logDir, logFiles, targetZipFile);

                String localFilePath = targetZipFile.getAbsolutePath();
                String zipMsg = "压缩日志文件成功！总耗时：" + (System.currentTimeMillis() - zipStartTime) + " ms";
                if (isFcm) {
                    AppLog.i(TAG, zipMsg);
                } else {
                    AppLog.d(TAG, zipMsg);
                }
                upload(finalRemotePath, localFilePath);
            } catch (Throwable throwable) {
                AppLog.e(TAG, "上传日志文件失败！\n" + Log.getStackTraceString(throwable));
            }
        });
    }

    /**
     * Builds a new HTTPS service and transfer manager for the credential's region on every call,
     * then puts the local file at the given key in the credential's bucket. The temporary keys are
     * attached per request and run from the current second to the credential's expire_time. Both
     * result callbacks clear the log-uploading flag, also for media uploads.
     */
    private void upload(String remoteFilePath, String localFilePath) {
        if (credentialVo == null || credentialVo.getData() == null) {
            return;
        }
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(credentialVo.getData().getRegion())
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(BaseApplication.getInstance().getApplicationContext(), cosXmlServiceConfig);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        PutObjectRequest putObjectRequest = new PutObjectRequest(credentialVo.getData().getBucket(), remoteFilePath, localFilePath);
        putObjectRequest.setCredential(new SessionQCloudCredentials(
                credentialVo.getData().getSecret_id(),      //Your Secret ID
                credentialVo.getData().getSecret_key(),     //Your Secret Key
                credentialVo.getData().getSession_token(),  //Your Secret Token
                System.currentTimeMillis() / 1000,
                credentialVo.getData().getExpire_time()      //Your Secret Timeout Stamp
        ));

        COSXMLTask cosxmlTask = transferManager.upload(putObjectRequest, null);

        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                AppLog.i(TAG, "upload bytesWritten:"+"  : " + progress);
            }
        });

        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cosxmlUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                LogUploadHandler.setLogUploading(false);
                AppLog.i(TAG, "upload uploadResult : "+cosxmlUploadTaskResult.toString());
            }

            @Override
            public void onFail(CosXmlRequest putObjectRequest, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                LogUploadHandler.setLogUploading(false);
                // The SDK reports either a client-side or a service-side exception; when no client
                // exception is given, the service one is printed and logged.
                if (exception != null) {
                    exception.printStackTrace();
                    AppLog.i(TAG, "upload onFail : "+exception.toString());
                } else {
                    serviceException.printStackTrace();
                    AppLog.i(TAG, "upload onFail : "+serviceException.toString());
                }
            }
        });
    }

    /**
     * Writes each regular file in files that lies under rootDir into zipFile, naming each entry by
     * its path relative to rootDir with '/' separators. Canonical paths resolve '..' and links, so
     * the prefix test compares real locations. The 8 KB buffer is reused for every file.
     */
    private void zipFilesUnderRoot(File rootDir, List<File> files, File zipFile) throws Throwable {
        String rootCanonicalPath = rootDir.getCanonicalPath();
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] buffer = new byte[8 * 1024];
            for (File file : files) {
                if (file == null || !file.isFile()) {
                    continue;
                }

                // 只打包根目录下的文件，条目名为相对路径
                String fileCanonicalPath = file.getCanonicalPath();
                if (!fileCanonicalPath.startsWith(rootCanonicalPath)) {
                    continue;
                }

                // Example: root /data/logs and file /data/logs/a/b.log give /a/b.log here, then
                // a/b.log after the leading separator is dropped.
                String relativePath = fileCanonicalPath.substring(rootCanonicalPath.length());
                if (relativePath.startsWith(File.separator)) {
                    relativePath = relativePath.substring(1);
                }
                String entryName = relativePath.replace(File.separatorChar, '/');
                // An empty name means the file is the root itself, which cannot be an entry.
                if (entryName.isEmpty()) {
                    continue;
                }

                ZipEntry zipEntry = new ZipEntry(entryName);
                zos.putNextEntry(zipEntry);
                try (FileInputStream input = new FileInputStream(file)) {
                    int length;
                    while ((length = input.read(buffer)) != -1) {
                        zos.write(buffer, 0, length);
                    }
                }
                // Closing each entry before the next putNextEntry ends that file's data in the
                // archive.
                zos.closeEntry();
            }
        }
    }

    /**
     * Sends the form fields stored on this manager, with the given attachment JSON, to the
     * credential's host. Both callbacks hide the loading indicator that StartUpload showed. On
     * success, the result is posted on the event bus under the tag on_feedback_create.
     */
    public void SendFeedbackCreate(String attachment_volist) {
        if (credentialVo == null) return;
        CredentialVo.Data data = credentialVo.getData();
        if (data == null || data.getHost() == null) {
            return;
        }
        send_feedback_create(data.getHost(), feedback_content, attachment_volist, type, source_page, source_theater, email,
                new SimpleCallBack<ResFeedbackCreate>() {
                    @Override
                    public void onError(ApiException e) {
                        NetMgr.getInstance().HideLoading();
                        AppLog.e(TAG, "SendFeedbackCreate onError : " + e);
                    }

                    @Override
                    public void onSuccess(ResFeedbackCreate res_feedback_create) {
                        //隐藏
                        NetMgr.getInstance().HideLoading();
                        EventBus.getDefault().post(res_feedback_create.data.result, "on_feedback_create");
                    }
                });

    }

    /**
     * Clearing vos first keeps attachments from an earlier submission out of this one. The
     * feedback is sent as soon as the uploads are started, not when they finish; its JSON holds
     * the keys the files will be stored under.
     */
    public void StartUpload(List<LocalMedia> list) {
        vos.clear();
        NetMgr.getInstance().ShowLoading();
        StartUploadLocalMedias(list);
        //上传日志
        startUploadLog();
        sendFeedbackCreate();
    }

    /**
     * Called after init stores a newly fetched credential; it has no body.
     */
    public void initSDk() {
    }

    /**
     * Uploads one picked file to prefix + uid + "_" + UUID + file name, with no separator between
     * the UUID and the name. For example, uid 42 and photo.jpg give prefix42_<uuid>photo.jpg. The
     * uid comes from the logged-in user, else from the device login, else it is 0.
     */
    public void StartUploadLocalMedia(LocalMedia media) {
        if (credentialVo == null || credentialVo.getData() == null) {
            return;
        }
        String fileName = media.getFileName();
        String realPath = media.getRealPath();
        long uid;
        if (AccountModule.getInstance().resUserBase != null && AccountModule.getInstance().resUserBase.data != null) {
            uid = AccountModule.getInstance().resUserBase.data.uid;
        } else if (AccountModule.getInstance().resDeviceLogin != null && AccountModule.getInstance().resDeviceLogin.data != null) {
            uid = AccountModule.getInstance().resDeviceLogin.data.uid;
        } else {
            uid = 0;
        }
        String folder = uid + "_" + UUID.randomUUID().toString();
        String objectKey = folder + fileName;
        String remote_url = credentialVo.getData().getPrefix() + objectKey;

        // 获取本地文件的 MIME 类型
        File file = new File(realPath);
        Logger.i(realPath);
        String type = null;
        try {
            type = MimeTypeUtil.getMimeType(file);
        } catch (UfileFileException e) {
            // A failed MIME lookup is rethrown unchecked, so the caller's loop stops at this file
            // with nothing added to vos for it.
            throw new RuntimeException(e);
        }
        Logger.i(type);
        UCloudMgr.AttachmentVo attachmentVo = new UCloudMgr.AttachmentVo();
        // If the MIME type is neither image nor video, the attachment's type is left unassigned,
        // but its URL is still recorded and the file is uploaded.
        if (PictureMimeType.isHasImage(type)) {
            attachmentVo.type = "image";
        } else if (PictureMimeType.isHasVideo(type)) {
            attachmentVo.type = "video";
        }
        attachmentVo.url = remote_url;

        vos.add(attachmentVo);

        upload(remote_url, realPath);
    }

    /**
     * Unlike StartUpload, this only empties the list and starts no upload or send.
     */
    public void clearVos() {
        if (vos != null) {
            vos.clear();
        }
    }

    /**
     * Runs onSuccess at once when a credential is already stored; otherwise it fetches one and
     * runs onSuccess after storing it. On error, onSuccess is not run and nothing is stored, so a
     * later call fetches again.
     */
    public void init(Runnable onSuccess) {
        if (credentialVo != null) {
            if (onSuccess != null) {
                onSuccess.run();
            }
            return;
        }
        send_upload_credential(new SimpleCallBack<CredentialVo>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(CredentialVo res_shake_hand) {
                credentialVo = res_shake_hand;

                initSDk();
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }
        });
    }

    /**
     * Serialises vos as it is at this moment; the credential and host checks happen in
     * SendFeedbackCreate.
     */
    public void sendFeedbackCreate() {
        Gson gson = new Gson();
        String json = gson.toJson(vos);
        SendFeedbackCreate(json);
    }

    /**
     * Reports push-requested logs with content "LogPull", type "8" and empty page, theater and
     * email fields. Results are only logged, and the loading indicator is not touched.
     */
    public void sendFeedbackCreateFCM() {
        if (credentialVo == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(vos);
        CredentialVo.Data data = credentialVo.getData();
        if (data == null || data.getHost() == null) {
            return;
        }
        send_feedback_create(data.getHost(), "LogPull", json, "8", "", "", "",
                new SimpleCallBack<ResFeedbackCreate>() {
                    @Override
                    public void onError(ApiException e) {
                        AppLog.i(TAG, "sendFeedbackCreate onError , json : " + json);
                    }

                    @Override
                    public void onSuccess(ResFeedbackCreate res_feedback_create) {
                        AppLog.i(TAG, "sendFeedbackCreateFCM onSuccess, json : " + json);
                    }
                });
    }

    /**
     * Entry point for push-triggered log uploads; it differs from startUploadLog only in logging
     * the zip timing at info level.
     */
    public void startUploadLogFcm() {
        startUploadLogInternal(true);
    }
}
