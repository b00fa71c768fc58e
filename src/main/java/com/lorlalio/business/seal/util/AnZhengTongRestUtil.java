package com.lorlalio.business.seal.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

/**
 * The client of the AnZhengTong signing platform's REST API (`anzhengtong.url`): a request is a JSON
 * body posted to a path below it, and the answer is `{code, msg, data}`, code 0 meaning done.
 */
@Component
public class AnZhengTongRestUtil {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${anzhengtong.url}")
    private String url;

    @Value("${anzhengtong.default-user}")
    private String defaultUser;

    /** The platform user in whose name contracts are created, when one is set. */
    public String getDefauleUser() {
        return defaultUser;
    }

    public CommonResponse<JSONObject> postReq(JSONObject param, String path) {
        String body;
        try {
            HttpResponse response = HttpUtil.createPost(url + path).body(param.toJSONString()).timeout(10000).execute();
            body = response.body();
            if (!response.isOk()) {
                return CommonResponse.error("安证通接口" + path + "请求失败：HTTP " + response.getStatus());
            }
        } catch (RuntimeException e) {
            logger.error("安证通接口{}请求失败", path, e);
            return CommonResponse.error("安证通接口" + path + "请求失败：" + e.getMessage());
        }
        JSONObject result = JSON.parseObject(body);
        if (result == null || !Integer.valueOf(0).equals(result.getInteger("code"))) {
            return CommonResponse.error(result == null ? "安证通接口无返回" : result.getString("msg"));
        }
        return CommonResponse.success(result.getString("msg"), result.getJSONObject("data"));
    }

    /** The parameters with which the front end's JS SDK calls the platform's method. */
    public CommonResponse<JSONObject> getReq(String methodName) {
        JSONObject param = new JSONObject();
        param.put("methodName", methodName);
        return postReq(param, "platform/jsdk/getReq");
    }

    /** The link at which the user signs in to the platform at the contract. */
    public String getSSOUrl(String contractId, String username) {
        JSONObject param = new JSONObject();
        param.put("contractId", contractId);
        param.put("loginName", username);
        CommonResponse<JSONObject> response = postReq(param, "platform/contract/getSSOUrl");
        if (!response.isSuccess()) {
            throw new BusinessException("获取安证通单点登录地址失败：" + response.getMsg());
        }
        return response.getData().getString("url");
    }
}
