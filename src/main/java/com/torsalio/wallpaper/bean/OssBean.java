/*
 * Holds a status code, the upload target given by endpoint and bucketName, and credentials made of
 * accessKeyId, accessKeySecret and securityToken. Each value is only read here, so none can be
 * changed after filling.
 */
package com.torsalio.wallpaper.bean;

/**
 * Temporary OSS credentials and where uploads go; baseUrl + object key is the file's URL.
 */
public class OssBean {

    private int code;
    private String baseUrl;
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public int getCode() {
        return code;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
