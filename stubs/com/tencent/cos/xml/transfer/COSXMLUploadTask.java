/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls.
   Copies the source file into ${java.io.tmpdir}/cos/<bucket>/<cosPath>, reporting progress per block; a missing or
   unreadable file fails with a CosXmlClientException. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask extends COSXMLTask {
    private final PutObjectRequest request;

    COSXMLUploadTask(PutObjectRequest request) {
        super(request);
        this.request = request;
    }

    void run() {
        File src = new File(request.getSrcPath());
        File dest = new File(System.getProperty("java.io.tmpdir"), "cos/" + request.getBucket() + "/" + request.getCosPath());
        try (InputStream in = new FileInputStream(src)) {
            dest.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                long total = src.length(), complete = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    complete += n;
                    CosXmlProgressListener listener = progressListener;
                    if (listener != null) listener.onProgress(complete, total);
                }
            }
            finish(new COSXMLUploadTaskResult(dest.getAbsolutePath()), null);
        } catch (IOException e) {
            finish(null, new CosXmlClientException(e.toString()));
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        private final String accessUrl;

        COSXMLUploadTaskResult(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        @Override
        public String toString() {
            return "COSXMLUploadTaskResult{accessUrl=" + accessUrl + "}";
        }
    }
}
