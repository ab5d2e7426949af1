package com.tencent.cos.xml.model.object;

/**
 * Stand-in for the Tencent COS SDK's download request (com.tencent.cos.xml), whose SDK isn't
 * served: the object cosPath of the bucket, to be saved as the local file savePath.
 */
public class GetObjectRequest {
    public final String bucket;
    public final String cosPath;
    public final String savePath;

    public GetObjectRequest(String bucket, String cosPath, String savePath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.savePath = savePath;
    }
}
