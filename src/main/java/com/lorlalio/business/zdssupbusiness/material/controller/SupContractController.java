/*
 * Triggers two remote contract syncs on the host set by projectHost: one for material contracts
 * and one for subcontracts. Each turns the outcome into a short success or failure message. Both
 * endpoints take the same path: fetch an access token with the configured appid and secret, POST
 * the current tenant id to the remote openapi path, then parse the reply as a CommonResponse. A
 * reply whose success flag is false gives the same generic failure response as any exception along
 * the way, whether from the token, the network or parsing.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/supContract")
public class SupContractController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * These paths are appended to pushHost as they stand, with no separator added.
     */
    private final String SYNC_MAT_CONTRACT_URL = "/ejc-zdsmaterial-web/openapi/contract/syncSupplierContracts";
    private final String SYNC_SUB_CONTRACT_URL = "/ejc-zdsmaterial-web/openapi/subContract/syncSupplierContracts";


    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    @PostMapping("syncMatContracts")
    public CommonResponse<String> syncMatContracts() {
        String url = pushHost + SYNC_MAT_CONTRACT_URL;
        String requestStr = null;
        try {
            logger.info("同步物资合同 url:{}", url);
            // A new token is requested on every call; this controller keeps none between requests.
            String accessToken = AccessTokenUtils.getAccessToken(pushHost, pushAppId, pushSecret);
            // The request times out after sixty seconds. The body is the tenant id's string form,
            // not a JSON object, even though the header declares JSON.
            requestStr = HttpUtil.createRequest(Method.POST, url).timeout(60000)
                    .header("access_token", accessToken)
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .body(InvocationInfoProxy.getTenantid().toString()).execute().body();
            logger.info("同步物资合同 requestStr:{}", requestStr);
            // The reply's data is never read; only its success flag decides the result.
            CommonResponse<JSONObject> response = JSONObject.parseObject(requestStr, CommonResponse.class);
            if (!response.isSuccess()) {
                logger.error("同步物资合同失败：{}", JSONObject.toJSONString(response));
                return CommonResponse.error("同步失败！");
            }
            return CommonResponse.success("同步成功！");
        } catch (Exception e) {
            logger.error("查询分包查询签订合同:{}", e);
            return CommonResponse.error("同步失败！");
        }
    }

    /**
     * Same flow as syncMatContracts, differing only in the target path and the log text.
     */
    @PostMapping("syncSubContracts")
    public CommonResponse<String> syncSubContracts() {
        String url = pushHost + SYNC_SUB_CONTRACT_URL;
        String requestStr = null;
        try {
            logger.info("同步分包合同 url:{}", url);
            String accessToken = AccessTokenUtils.getAccessToken(pushHost, pushAppId, pushSecret);
            requestStr = HttpUtil.createRequest(Method.POST, url).timeout(60000)
                    .header("access_token", accessToken)
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .body(InvocationInfoProxy.getTenantid().toString()).execute().body();
            logger.info("同步分包合同 requestStr:{}", requestStr);
            CommonResponse<JSONObject> response = JSONObject.parseObject(requestStr, CommonResponse.class);
            if (!response.isSuccess()) {
                logger.error("同步分包合同失败：{}", JSONObject.toJSONString(response));
                return CommonResponse.error("同步失败！");
            }
            return CommonResponse.success("同步成功！");
        } catch (Exception e) {
            logger.error("查询分包查询签订合同:{}", e);
            return CommonResponse.error("同步失败！");
        }
    }
}
