/*
 * Holds the ERP's addresses, batch size and credentials, and builds the signed headers for ERP
 * calls. Spring fills each static field through its private @Value setter when this component is
 * created. Until then the static getters return null, or 0 for the batch size. If erp.batchSize is
 * unset the batch size is 100. getErpHeaders signs the current second through toMD5, and
 * changeLongToGUID formats ids the way the ERP expects them.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The ERP's address, batch size and signed request headers (erp.* settings) for the zds material bills' pushes and syncs.
 */
@Component
public class ZDSInterfaceCommonUtil {

    private static String reqHost;
    private static String reqSecHost;
    private static String appId;
    private static String secret;
    private static int batchSize;

    @Value("${erp.reqHost}")
    private void setReqHost(String value) {
        reqHost = value;
    }

    @Value("${erp.reqSecHost}")
    private void setReqSecHost(String value) {
        reqSecHost = value;
    }

    @Value("${erp.appId}")
    private void setAppId(String value) {
        appId = value;
    }

    @Value("${erp.secret}")
    private void setSecret(String value) {
        secret = value;
    }

    @Value("${erp.batchSize:100}")
    private void setBatchSize(int value) {
        batchSize = value;
    }

    public static String getErpReqHost() {
        return reqHost;
    }

    public static String getErpReqSecHost() {
        return reqSecHost;
    }

    public static int getErpDataBatchSize() {
        return batchSize;
    }

    /** appid = md5(appId), ticket = now, sign = md5(secret + md5(appId) + md5(ticket)), as the pageList calls sign. */
    public static Map<String, String> getErpHeaders() {
        // Each call stamps a fresh ticket to the second, and the sign is hashed from this exact
        // text, so a ticket and its sign are only valid as a pair.
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        Map<String, String> headers = new HashMap<>();
        headers.put("appid", toMD5(appId));
        headers.put("ticket", nowStr);
        headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
        return headers;
    }

    /** An id as the ERP's GUID: its 32 hex digits in 8-4-4-4-12 (0 gives 00000000-0000-0000-0000-000000000000). */
    public static String changeLongToGUID(Long id) {
        // Zero-pads the id's hex to 32 digits, so 255 becomes 30 zeros then ff, giving
        // 00000000-0000-0000-0000-0000000000ff. A negative id prints as its 16-digit
        // two's-complement hex.
        String hex = String.format("%032x", id);
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
                + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    private static String toMD5(String plainText) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(plainText.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Adding 0x100 forces three hex digits and dropping the first keeps two: byte 0x0a
                // gives 10a then 0a, and byte -1 gives 1ff then ff. The result is always 32
                // lower-case digits.
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so the checked exception is
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
