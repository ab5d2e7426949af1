package com.tencent.cos.xml.model.object;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Tencent COS SDK's upload request (com.tencent.cos.xml), whose SDK isn't served:
 * the local file to store as the object cosPath of the bucket, with extra request headers.
 */
public class PutObjectRequest {
    public final String bucket;
    public final String cosPath;
    public final String srcPath;
    public final Map<String, String> headers = new HashMap<>();

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setRequestHeaders(String key, String value) {
        headers.put(key, value);
    }
}
