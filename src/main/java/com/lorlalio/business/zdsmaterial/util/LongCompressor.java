/*
 * compress hashes the decimal text of a long with SHA-256 and folds the digest into a signed long
 * printed as zero-padded decimal; main only prints 1000 ids from IdWorker and doesn't call
 * compress.
 */
package com.lorlalio.business.zdsmaterial.util;

import com.lorlalio.support.idworker.util.IdWorker;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LongCompressor {

    public static String compress(long number) {
        // 将长整型数字转换为字符串
        String numberStr = String.valueOf(number);

        // 使用SHA-256散列算法对字符串进行散列处理
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(numberStr.getBytes(StandardCharsets.UTF_8));
            byte[] digest = md.digest();

            // 将散列值累积为长整型，格式化为至少四位的数字
            long hash = 0;
            for (byte b : digest) {
                // Bytes are signed (-128..127) and the multiplication wraps on overflow, so the
                // result can be negative; %04d pads small values, e.g. 7 becomes 0007.
                hash = (hash * 31 + b);
            }

            return String.format("%04d", hash);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    public static void main(String[] args) {
        // 示例：输出生成的ID
        for (int i=0 ;i <1000;i++){
            System.out.println(IdWorker.getId());
        }

    }
}
