/*
 * Receives signature-flow status callbacks on three POST paths and sends them all to one private
 * handler. The handler parses the JSON body, reads billId, status and refCode, and passes them to
 * the settle signature service, whose response is returned unchanged. An empty body throws a
 * BusinessException, while a missing field returns an error response instead.
 */
package com.lorlalio.business.steelstructure.prosub.settle.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleSignatureService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class SettleSignatureController {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISettleSignatureService service;

    @PostMapping("/processSettleSignature/changeStatus")
    public CommonResponse<String> processChangeStatus(@RequestBody String objectStr){
        return changeStatus(objectStr);
    }

    @PostMapping("/nodeSettleSignature/changeStatus")
    public CommonResponse<String> nodeChangeStatus(@RequestBody String objectStr){
        return changeStatus(objectStr);
    }

    @PostMapping("/finishSettleSignature/changeStatus")
    public CommonResponse<String> finishChangeStatus(@RequestBody String objectStr){
        return changeStatus(objectStr);
    }

    /**
     * Shared by all three endpoints, so the path says nothing to the service about the settle
     * type; only the body fields do.
     */
    private CommonResponse<String> changeStatus(String objectStr){
        if(StringUtils.isEmpty(objectStr)){
            throw new BusinessException("签章流程返回对象为空，请检查！");
        }
        logger.info("签章流程返回对象--{}", objectStr);
        JSONObject object = (JSONObject) JSONObject.parse(objectStr);
        String billId = object.getString("billId");
        String status = object.getString("status");
        String refCode = object.getString("refCode");
        // All three fields are required. For example, {"billId":"12","status":"4"} with no refCode
        // gets an error response, not an exception.
        if(StringUtils.isEmpty(billId) || StringUtils.isEmpty(status) || StringUtils.isEmpty(refCode)){
            return CommonResponse.error("参数异常，请检查相关参数！");
        }
        // billId and status must be numeric strings, or Long.valueOf or Integer.parseInt throws a
        // NumberFormatException before the service runs.
        return service.changeSignatureStatus(Long.valueOf(billId),Integer.parseInt(status),refCode);
    }
}
