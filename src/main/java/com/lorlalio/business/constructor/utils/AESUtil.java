package com.lorlalio.business.constructor.utils;

import cn.hutool.crypto.SecureUtil;

import java.nio.charset.StandardCharsets;

/**
 * AES (ECB, PKCS5 padding, Base64 text) of the seal device's requests. key is the key shared with
 * the device (SEAL_AES_KEY).
 */
public class AESUtil {

    public static final String key = System.getenv().getOrDefault("SEAL_AES_KEY", "sjy-seal-device1");

    public static String encrypt(String content, String key) {
        return SecureUtil.aes(key.getBytes(StandardCharsets.UTF_8)).encryptBase64(content, StandardCharsets.UTF_8);
    }
}
