/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls.
   The result is kept until a result listener is set, so a listener set after the task ends still hears it. */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLTask {
    private final CosXmlRequest request;
    volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException error;

    COSXMLTask(CosXmlRequest request) {
        this.request = request;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public synchronized void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        deliver();
    }

    synchronized void finish(CosXmlResult result, CosXmlClientException error) {
        done = true;
        this.result = result;
        this.error = error;
        deliver();
    }

    private void deliver() {
        if (!done || resultListener == null) return;
        CosXmlResultListener listener = resultListener;
        resultListener = null;
        if (error == null) listener.onSuccess(request, result);
        else listener.onFail(request, error, null);
    }
}
