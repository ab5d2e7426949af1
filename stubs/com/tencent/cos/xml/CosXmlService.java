package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * Stand-in for the Tencent COS SDK's client (com.tencent.cos.xml), whose SDK isn't served: puts a
 * local file as an object and gets an object into a local file over HTTP, at
 * {host}{bucket}/{cosPath} on the host that the config names. An answer other than 2xx is a
 * CosXmlServiceException, a transport or file failure a CosXmlClientException. The calls block:
 * callers run them off the main thread.
 */
public class CosXmlService {
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.config = config;
    }

    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        HttpURLConnection connection = open(request.bucket, request.cosPath);
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(new File(request.srcPath).toPath(), out);
            }
            return result(connection);
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        } finally {
            connection.disconnect();
        }
    }

    public CosXmlResult getObject(GetObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        HttpURLConnection connection = open(request.bucket, request.cosPath);
        try {
            CosXmlResult result = result(connection);
            File file = new File(request.savePath);
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String bucket, String cosPath) throws CosXmlClientException {
        try {
            // Unlike the COS SDK, this stub signs no request, and the bucket is a path under the
            // configured host.
            return (HttpURLConnection) new URL(config.host + bucket + "/" + cosPath).openConnection();
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        }
    }

    private static CosXmlResult result(HttpURLConnection connection) throws IOException, CosXmlServiceException {
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            throw new CosXmlServiceException(code, connection.getResponseMessage());
        }
        return new CosXmlResult(connection.getURL().toString());
    }
}
