/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls.
   There is no cloud bucket: an upload copies the file on a worker thread into a local folder standing for the bucket,
   ${java.io.tmpdir}/cos/<bucket>/<cosPath>. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    public TransferManager(CosXmlService service, TransferConfig config) {
    }

    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(request);
        new Thread(task::run, "cos-upload").start();
        return task;
    }
}
