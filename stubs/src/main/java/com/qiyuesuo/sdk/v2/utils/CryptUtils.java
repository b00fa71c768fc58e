package com.qiyuesuo.sdk.v2.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in (e-signature SaaS client library): the platform's callbacks carry their content
 * AES-encrypted (ECB, PKCS5 padding, Base64) with the secret both sides share.
 */
public final class CryptUtils {

    private CryptUtils() {
    }

    public static String aesDerypt(String encrypted, String secret) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }
}
