/*
 * Each public method is a client call to the e-signature service. It builds a path under the
 * configured server URL, sends a POST with a JSON body or a GET, and returns the reply's data
 * converted to the wanted type. Spring creates one instance so that its @Value setter fills the
 * static serverUrl. The static methods may be called only after that, or the URL begins with
 * "null". Every reply passes through answer, which throws BusinessException when the body is not
 * JSON or its code is non-zero.
 */
package com.lorlalio.business.prosub.util;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.utils.entity.Createbycategory;
import com.lorlalio.framework.core.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.hutool.http.HttpRequest;

/**
 * 电子签章服务：印章查询、合同文档上传、按业务分类创建签署合同、发起、设置签署位置、作废、撤回、预览与下载。
 * 签章服务地址由 sign.server-url 指定；答复 {"code":0,"data":...}，code 非 0 为拒绝。
 */
@Component
public class SignUtil {

    private static final Logger logger = LoggerFactory.getLogger(SignUtil.class);

    /**
     * This field is shared by all the static calls and is written only by the setter below.
     */
    private static String serverUrl;

    @Value("${sign.server-url}")
    public void setServerUrl(String url) {
        serverUrl = url;
    }

    /** 查询签约主体的某类印章，未维护时为 null */
    public static Long customparamList(String tenantName, String category) {
        JSONObject param = new JSONObject();
        param.put("tenantName", tenantName);
        param.put("category", category);
        return (Long) post("/seals/query", param.toJSONString(), Long.class);
    }

    /** 上传合同文件，答复文档id */
    public static String createbyfile(String filePath) {
        JSONObject param = new JSONObject();
        param.put("filePath", filePath);
        return (String) post("/documents", param.toJSONString(), String.class);
    }

    /** 按业务分类创建签署合同（草稿），答复签署合同id */
    public static Long createbycategory(Createbycategory createbycategory) {
        return (Long) post("/contracts", JSONObject.toJSONString(createbycategory), Long.class);
    }

    /** 发起签署 */
    public static void send(Long signId) {
        // The data is read as Boolean but dropped, so only an exception from answer signals a
        // refused send.
        post("/contracts/" + signId + "/send", "{}", Boolean.class);
    }

    public static boolean cancel(Long signId) {
        // The result is true only when data is literally true; false or absent data both give
        // false.
        return Boolean.TRUE.equals(post("/contracts/" + signId + "/cancel", "{}", Boolean.class));
    }

    public static boolean recall(Long signId) {
        return Boolean.TRUE.equals(post("/contracts/" + signId + "/recall", "{}", Boolean.class));
    }

    /** 指定签署位置页面地址 */
    public static String signSet(Long signId) {
        return (String) get("/contracts/" + signId + "/signurl", String.class);
    }

    public static String viewurl(Long signId) {
        return (String) get("/contracts/" + signId + "/viewurl", String.class);
    }

    public static String download(Long signId) {
        return (String) get("/contracts/" + signId + "/downloadurl", String.class);
    }

    /** 签署合同状态：DRAFT、SIGNING、COMPLETE、CANCELLED、RECALLED */
    public static String queryStatus(Long signId) {
        JSONObject data = (JSONObject) get("/contracts/" + signId, JSONObject.class);
        // A successful reply without data yields null rather than an exception.
        return data == null ? null : data.getString("status");
    }

    private static Object post(String path, String body, Class<?> type) {
        // Both helpers wait at most 10000 ms. A network error or timeout leaves as Hutool's own
        // runtime exception, not as BusinessException.
        return answer(path, HttpRequest.post(serverUrl + path).body(body).timeout(10000).execute().body(), type);
    }

    private static Object get(String path, Class<?> type) {
        return answer(path, HttpRequest.get(serverUrl + path).timeout(10000).execute().body(), type);
    }

    private static Object answer(String path, String body, Class<?> type) {
        JSONObject resp;
        try {
            // A body that is not JSON is treated like a missing one, so both reach the same error
            // path below.
            resp = JSONObject.parseObject(body);
        } catch (Exception e) {
            resp = null;
        }
        // getIntValue reads a missing code as 0, so a JSON reply without a code counts as success.
        if (resp == null || resp.getIntValue("code") != 0) {
            logger.error("电子签章服务{}调用失败：{}", path, body);
            // The raw body is shown when it could not be parsed; otherwise the service's message
            // is shown.
            throw new BusinessException("电子签章服务调用失败：" + (resp == null ? body : resp.getString("message")));
        }
        // data is converted to the requested type, for example Long for ids, and is null when
        // absent.
        return resp.getObject("data", type);
    }
}
