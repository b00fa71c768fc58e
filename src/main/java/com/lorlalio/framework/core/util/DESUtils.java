/*
 * Encrypts and decrypts text with DES in ECB mode with PKCS5 padding, producing and reading Base64
 * text, with one key shared by every call.
 */
package com.lorlalio.framework.core.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * DES (ECB, PKCS5 padding, Base64 text) with the key of the setting share-link.des-key: the secret
 * of a bill's share link is its parameters encrypted so.
 */
@Component
public class DESUtils {

    /**
     * The key is static so the static methods can reach it. It stays null until Spring creates the
     * bean and calls setKey, and any call before that fails.
     */
    private static String key;

    @Value("${share-link.des-key}")
    public void setKey(String desKey) {
        key = desKey;
    }

    public static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new Cipher is made per call because a Cipher keeps state and cannot be shared between
     * threads. DESKeySpec uses the first 8 bytes of the key and rejects a shorter key with
     * InvalidKeyException, which the callers wrap in IllegalStateException.
     */
    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }
}
