package com.tencent.cos.xml.exception;

/**
 * Stand-in for the Tencent COS SDK's client-side failure (com.tencent.cos.xml), whose SDK isn't
 * served: the request didn't reach the storage, or the local file couldn't be read or written.
 */
public class CosXmlClientException extends Exception {
    public CosXmlClientException(Throwable cause) {
        super(cause);
    }
}
