/*
 * Holds the ERP settings in static fields and offers static calls to the ERP. getErpHeaders signs
 * each request, postErp posts a JSON body and returns the answer's data or throws, and pushToErp
 * posts rows and reports failure as a message instead of throwing. Spring fills the static fields
 * by calling the private @Value setters when it creates this component. Before then, the static
 * methods see null settings.
 */
package com.lorlalio.business.zds.archive.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ERP 请求工具：ERP 地址（erp.reqHost、erp.reqSecHost）、签名请求头（appid、ticket、sign）、签名的 POST（postErp）、MD5 与 id 转 GUID。
 */
@Component
public class ZdsReqUtil {

    private static String appId;

    private static String secret;

    private static String reqHost;

    private static String reqSecHost;

    /**
     * Each setting becomes an empty string when its property is missing.
     */
    @Value("${erp.appId:}")
    private void setAppId(String value) {
        appId = value;
    }

    @Value("${erp.secret:}")
    private void setSecret(String value) {
        secret = value;
    }

    @Value("${erp.reqHost:}")
    private void setReqHost(String value) {
        reqHost = value;
    }

    /**
     * Falls back to erp.reqHost, then to an empty string.
     */
    @Value("${erp.reqSecHost:${erp.reqHost:}}")
    private void setReqSecHost(String value) {
        reqSecHost = value;
    }

    public static String getErpReqHost() {
        return reqHost;
    }

    public static String getErpReqSecHost() {
        return reqSecHost;
    }

    /**
     * 签名请求头：appid 为 MD5(appId)，ticket 为当前时间，sign 为 MD5(secret + MD5(appId) + MD5(ticket))
     */
    public static Map<String, String> getErpHeaders() {
        // The same ticket text goes into the header and, hashed, into sign, so both come from this
        // one value.
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        Map<String, String> headers = new HashMap<>();
        headers.put("appid", toMD5(appId));
        headers.put("ticket", nowStr);
        headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
        return headers;
    }

    /**
     * Posts body to the ERP's path (at erp.reqHost, signed) and answers the answer's data; the ERP's failure, or no
     * answer, is a BusinessException with message.
     */
    public static Object postErp(String path, JSONObject body, String message) {
        try {
            // reqHost and path are joined without a separator, and callers pass paths beginning
            // with "/".
            JSONObject answer = JSONObject.parseObject(HttpTookit.postByJson(reqHost + path, body.toJSONString(), getErpHeaders(), 10000, 10000));
            // Only status "ok" counts as success; any other status, a null answer or an exception
            // ends in the BusinessException below.
            if (answer != null && "ok".equals(answer.getString("status"))) {
                return answer.get("data");
            }
        } catch (RuntimeException e) {
            // The exception is logged with message and path and not rethrown, so the
            // BusinessException below carries only message.
            LoggerFactory.getLogger(ZdsReqUtil.class).error("{}: {}", message, path, e);
        }
        throw new BusinessException(message);
    }

    public static String toMD5(String str) {
        // Lowercase hex MD5 of the UTF-8 bytes, 32 characters; a null str throws.
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * id 转 GUID：id 的 32 位十六进制，按 8-4-4-4-12 分段
     */
    public static String changeLongToGUID(Long id) {
        // The id is zero-padded to 32 hex digits: id 255 gives a hex string ending in ff and thus
        // 00000000-0000-0000-0000-0000000000ff.
        String hex = String.format("%032x", id);
        return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    /**
     * 推送数据至 ERP（erp.reqHost）的 /cefoc/yql 接口（签名）：ERP 返回 status 为 ok 时为 null，否则为调用方提示的失败原因
     */
    public static String pushToErp(String path, Object rows) {
        try {
            // Hands HttpTookit 180000 for both limits, where postErp uses 10000.
            String resp = HttpTookit.postByJson(reqHost + path, JSONObject.toJSONString(rows), getErpHeaders(), 180000, 180000);
            LoggerFactory.getLogger(ZdsReqUtil.class).info("推送ERP：url-{}，参数：{}，结果：{}", path, JSONObject.toJSONString(rows), resp);
            JSONObject answer = JSONObject.parseObject(resp);
            // A status other than "ok" returns "ERP处理失败！" followed by info, or by nothing when
            // info is missing; a null answer throws here and ends in the catch below.
            return "ok".equals(answer.getString("status")) ? null : "ERP处理失败！" + StringUtils.defaultString(answer.getString("info"));
        } catch (Exception e) {
            LoggerFactory.getLogger(ZdsReqUtil.class).error("推送ERP异常：url-{}", path, e);
            // Any exception, from transport or parsing, is logged and reported as this fixed text
            // and never thrown.
            return "推送ERP处理失败！";
        }
    }
}
