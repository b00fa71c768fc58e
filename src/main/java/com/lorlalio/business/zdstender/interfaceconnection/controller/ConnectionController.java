/*
 * Exposes GET endpoints under "connection" that look up stored credentials, addresses and headers
 * for outside units and relay calls to a partner service. getZhongdian2SecritAndSpk finds an appid
 * in the "unitCallBackCred" defdoc list, posts to a caller-supplied URL with that appid as a
 * header, and returns the parsed JSON only when its status flag is true. The other endpoints read
 * a stored URL or header map through CallBackDataUtils. getZhongdian2File sends those headers in a
 * GET to a download address that must match a fixed prefix. Call failures reach the client as
 * BusinessException.
 */
package com.lorlalio.business.zdstender.interfaceconnection.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 外部单位对接接口
 */
@RestController
@RequestMapping("connection")
@Api(value = "示例单位接口", tags = "示例单位接口")
public class ConnectionController implements Serializable {

    /**
     * Created per controller instance from the runtime class.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private CallBackDataUtils callBackDataUtils;

    @ApiOperation(value = "获取示例单位二接口（只用一次）")
    @RequestMapping(value = "/getZhongdian2SecritAndSpk", method = RequestMethod.GET)
    @ResponseBody
    public JSONObject getZhongdian2SecritAndSpk(@RequestParam(required = false) String url) {
            // Commons-lang startsWith returns false for null, so a missing url parameter is
            // rejected here just like one outside the allowed host prefix.
            if(!StringUtils.startsWith(url, "http://esbtest.partner.example:9090/")){
                throw new BusinessException("接口地址不合法");
            }
            // Each defdoc entry pairs a key in its code with a value in its name.
            CommonResponse<List<DefdocDetailVO>> unitCallBackCred = defdocApi.getDefDocByDefCode("unitCallBackCred");
            if(CollectionUtils.isNotEmpty(unitCallBackCred.getData())){
                for (DefdocDetailVO datum : unitCallBackCred.getData()) {
                    // Only the first entry whose code equals the appid key is used, because the
                    // block below either returns or throws.
                    if(datum.getCode().equals("中国电子系统工程第二建设有限公司-appid")){
                        String appid = datum.getName();

                try {
                    // 构建请求头
                    Map<String, String> headers = new HashMap<>();
                    // The appid is the only header, and no body is sent.
                    headers.put("appid", appid);

                    logger.info("==================== 接口请求信息 ====================");
                    logger.info("请求URL: {}", url);
                    logger.info("请求头headers: {}", JSONObject.toJSONString(headers));
                    logger.info("请求体body: {}", "空字符串");
                    logger.info("======================================================");

                    // POST请求（无请求体）
                    String responseStr = HttpTookit.postFormByJson(url, null, headers);
                    logger.info("示例单位二接口返回: {}", responseStr);

                    // 解析返回
                    JSONObject result = JSON.parseObject(responseStr);
                    // 判断是否成功
                    if (!result.getBoolean("status")) {
                        // This BusinessException is caught by the catch below and rethrown with
                        // its message appended.
                        logger.error("接口返回失败: {}", responseStr);
                        throw new BusinessException("示例单位二认证失败：" + responseStr);
                    }

                    logger.info("获取成功");
                    return result;
                } catch (Exception exception) {
                    logger.error("回调请求调用异常！{}----", JSONObject.toJSONString(exception.getMessage()));
                    // HTTP errors, JSON parse errors and a false status all end here as one
                    // BusinessException carrying the original message text.
                    throw new BusinessException("回调请求调用异常！{}----" + exception.getMessage());
                }}
            }
        }
        // Reached when the defdoc list is empty or no entry matches the appid key.
        return null;
    }


    @ApiOperation(value = "获取示例单位三接口信息")
    @RequestMapping(value = "/getZhongdian3Url", method = RequestMethod.GET)
    @ResponseBody
    public String getZhongdian3Url() {
        // Reads the value stored under the key "url" for the named unit.
        String url = callBackDataUtils.getRelUrl("中国电子系统工程第三建设有限公司", "url");
        return url;
    }


    @ApiOperation(value = "获取示例单位二、四请求头")
    @RequestMapping(value = "/getZhongdianHeader", method = RequestMethod.GET)
    @ResponseBody
    public String getZhongdianHeader(String orgName) {
        // orgName is bound by name from the request parameter, and the returned map is serialized
        // to a JSON string.
        Map<String, String> zhongdianHeaders = callBackDataUtils.getZhongdianHeaders(orgName);

        return JSONObject.toJSONString(zhongdianHeaders);
    }

    @ApiOperation(value = "获取示例单位二附件地址")
    @RequestMapping(value = "/getZhongdian2File", method = RequestMethod.GET)
    @ResponseBody
    public String getZhongdian2File(@RequestParam(required = false) String url) {
        // isEmpty is true for both null and "", so either case falls back to the fixed default
        // document address.
        if(StringUtils.isEmpty(url)){
            url = "http://esbtest.partner.example:9090/com.partner.srm.files.erp.downloadFiles?docid=lUBE8WT1sSaW0DW9O4zY3A==";
        } else if(!url.startsWith("http://esbtest.partner.example:9090/com.partner.srm.files.erp.downloadFiles?")){
            throw new BusinessException("附件地址不合法");
        }
        // The headers always belong to the same fixed unit, whatever URL is requested.
        Map<String, String> headers  = callBackDataUtils.getZhongdianHeaders("中国电子系统工程第二建设有限公司");
        logger.info("获取二公司请求头"+JSONObject.toJSONString(headers));
        try {
            // The numbers 10000 and 20000 are passed to HttpTookit.get together with the headers,
            // and the raw response string is returned without parsing.
            String responseStr = HttpTookit.get(url, null, headers, 10000, 20000);
            logger.info("示例单位二接口返回: {}", responseStr);
            return responseStr;
        } catch (Exception exception) {
            logger.error("回调请求调用异常！{}----", JSONObject.toJSONString(exception.getMessage()));
            throw new BusinessException("回调请求调用异常！{}----" + exception.getMessage());
        }

    }
}
