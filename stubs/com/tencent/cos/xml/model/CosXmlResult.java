package com.tencent.cos.xml.model;

/**
 * Stand-in for the Tencent COS SDK's result (com.tencent.cos.xml), whose SDK isn't served: the
 * object's URL.
 */
public class CosXmlResult {
    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
