package com.tencent.cos.xml.exception;

/**
 * Stand-in for the Tencent COS SDK's refusal (com.tencent.cos.xml), whose SDK isn't served: the
 * storage answered with an HTTP status other than 2xx.
 */
public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
    }
}
