/*
 * Prints one comma-joined line: the Base64Method.EncryptBase64 results for a fixed employee code
 * and a fixed token, each URL-encoded with the GBK charset.
 */
package com.lorlalio.business.hr;

import com.lorlalio.business.hr.utils.Base64Method;

import java.net.URLEncoder;

public class TestVO {
    public static void main(String[] args) throws Exception {
        String token ="王小明1218,999912310000";
        String  emplyeeCode = "2758F769-9BAF-4D93-A76F-E688E8D98D7B";
        System.out.println(URLEncoder.encode(Base64Method.EncryptBase64(emplyeeCode), "GBK")
                +","+ URLEncoder.encode(Base64Method.EncryptBase64(token), "GBK"));
    }
}
