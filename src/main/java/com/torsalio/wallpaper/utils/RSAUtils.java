package com.torsalio.wallpaper.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 请求参数加密: the request JSON is encrypted with the backend's RSA public key (PKCS#1 v1.5,
 * one block per 245 bytes of UTF-8 text) and Base64 encoded; the result goes into the
 * "dataString" query parameter. Only the backend holds the private key.
 */
public class RSAUtils {

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtVQOG3OqIoLDSIVcxKijvj6xD6dFz/CDjG6mROEx3NGF6LYxgFI5m0CuCygwYeqAipd+zCAnieYIsXrYGb5FjMz7PIqx8Nt+vT6HApYOr+uMgjFqHqBcWjydlpiYowL2NyTFf6NroN/2/ib27PTkMs10frxsUUootQXChDa7cw/ZpH41s2K/6lIE9m+SysK7shGunItNMELY44Gtu0+c40VeySquGbXen+wHu+Df51GXpNm+dd+MWUK8xIoad1x5tVQMw0vGr9J3jvMnB0dLnYtm23/AB2GoC+x4mqpV3GEgQxilI+vkPbZYTGZxdw/RQXcPTbwbEtG/JO6CIljh/QIDAQAB";

    //2048位密钥: 每块密文256字节, 明文最多245字节
    private static final int MAX_ENCRYPT_BLOCK = 245;

    private static PublicKey publicKey;

    public static String getEntryData(JSONObject data) {
        return getEntryData(data.toString());
    }

    public static String getEntryData(String data) {
        try {
            if (publicKey == null) {
                publicKey = KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(plain, i, Math.min(MAX_ENCRYPT_BLOCK, plain.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("加密失败", e);
        }
    }
}
