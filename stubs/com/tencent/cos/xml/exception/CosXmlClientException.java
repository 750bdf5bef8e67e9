/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls. */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
