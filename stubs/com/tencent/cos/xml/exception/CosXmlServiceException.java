/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
