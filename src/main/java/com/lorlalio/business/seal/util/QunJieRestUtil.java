/*
 * Every REST call goes through post, which sends the JSON body with a 10-second timeout. Transport
 * errors, non-2xx statuses and a non-zero code all become an error CommonResponse, and on success
 * the data field is passed on. postFile and postReqGetArray then convert that data to a JSON
 * object or array. downloadImage works on its own: it fetches an image and forwards it to the
 * attachment service as a base64 data URL.
 */
package com.lorlalio.business.seal.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentRequestVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

/**
 * The client of the Qunjie seal system's REST API (`qunjie.url`): a request is a JSON body posted to
 * a path below it, and the answer is `{code, msg, data}`, code 0 meaning done.
 */
@Component
public class QunJieRestUtil {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Each path is appended directly to this value, so any separating slash must be in one of the
     * two.
     */
    @Value("${qunjie.url}")
    private String url;

    @Value("${qunjie.default-user}")
    private String defaultUser;

    @Autowired
    private IAttachmentApi attachmentApi;

    /** The Qunjie user in whose name the seal applies are made. */
    public String getDefauleUser() {
        return defaultUser;
    }

    public CommonResponse<JSONObject> postFile(JSONObject param, String path) {
        CommonResponse<Object> response = post(param, path);
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        // The data is converted with JSON.toJSON and cast, so it must have object form. A null
        // data gives a null body.
        return CommonResponse.success(response.getMsg(), (JSONObject) JSON.toJSON(response.getData()));
    }

    public CommonResponse<JSONArray> postReqGetArray(JSONObject param, String path) {
        CommonResponse<Object> response = post(param, path);
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        Object data = response.getData();
        // A null data becomes an empty array, so callers can iterate without a null check.
        return CommonResponse.success(response.getMsg(), data == null ? new JSONArray() : (JSONArray) JSON.toJSON(data));
    }

    /**
     * Fetches a photo from the Qunjie system and stores it with the file service as an attachment of
     * the seal apply detail; true when it was stored.
     */
    public Boolean downloadImage(String imageUrl, String filename, String type, String sourceId, String authority) {
        try {
            // The authority argument is sent as a header named authority. A non-2xx status is
            // logged and yields false.
            HttpResponse response = HttpRequest.get(imageUrl).header("authority", authority).execute();
            if (!response.isOk()) {
                logger.error("群杰印章照片{}下载失败：HTTP {}", filename, response.getStatus());
                return false;
            }
            byte[] bytes = response.bodyBytes();
            AttachmentRequestVO request = new AttachmentRequestVO();
            request.setBillType("sealApply");
            request.setSourceId(sourceId);
            request.setSourceType("sealImage");
            // For example, type "png" gives a string starting with "data:image/png;base64,"
            // followed by the encoded bytes.
            request.setFileList(Collections.singletonList("data:image/" + type + ";base64,"
                    + Base64.getEncoder().encodeToString(bytes)));
            CommonResponse<List<AttachmentVO>> stored = attachmentApi.uploadForBase64(request);
            return stored.isSuccess();
        } catch (RuntimeException e) {
            logger.error("群杰印章照片{}下载失败：{}", filename, e.getMessage());
            return false;
        }
    }

    private CommonResponse<Object> post(JSONObject param, String path) {
        String body;
        try {
            // The timeout is in milliseconds, so a call gives up after 10 seconds.
            HttpResponse response = HttpUtil.createPost(url + path).body(param.toJSONString()).timeout(10000).execute();
            body = response.body();
            if (!response.isOk()) {
                return CommonResponse.error("群杰接口" + path + "请求失败：HTTP " + response.getStatus());
            }
        } catch (RuntimeException e) {
            logger.error("群杰接口{}请求失败", path, e);
            return CommonResponse.error("群杰接口" + path + "请求失败：" + e.getMessage());
        }
        JSONObject result = JSON.parseObject(body);
        // An empty body parses to null and gives the no-answer message. A missing code also counts
        // as failure, because only Integer 0 matches.
        if (result == null || !Integer.valueOf(0).equals(result.getInteger("code"))) {
            return CommonResponse.error(result == null ? "群杰接口无返回" : result.getString("msg"));
        }
        // On success the msg and the raw data field are passed on untyped, and the public methods
        // convert the data.
        return CommonResponse.success(result.getString("msg"), result.get("data"));
    }
}
