/*
 * Receives signature-flow callbacks for contract relief as a raw JSON string, checks it, and
 * passes billId, status and refCode to IContractRelieveService.relieveContract, returning that
 * service's response unchanged. An empty body raises BusinessException. A body that parses but
 * lacks any of the three fields gets an error response instead, so the two failures reach the
 * caller in different forms.
 */
package com.lorlalio.business.ac.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.ac.service.IContractRelieveService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 签章流程合同解除回调
 */
@Controller
@RequestMapping("contractRelieveSignature")
public class SignatureReileveController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IContractRelieveService contractRelieveService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 签章流程回调修改合同状态
     * @return
     */
    @RequestMapping(value = "/changeStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> changeStatus(@RequestBody String objectStr) {
        if(StringUtils.isEmpty(objectStr)) {
            throw new BusinessException("签章流程返回对象为空，请检查！");
        }
        logger.info("签章流程返回对象--{}", objectStr);
        // The body must parse to a JSON object, or the cast fails; each of the three fields is
        // then read as a string, whatever its JSON type.
        JSONObject object = (JSONObject) JSONObject.parse(objectStr);
        String billId = object.getString("billId");
        String status = object.getString("status");
        String refCode = object.getString("refCode");
        // If any of the three is null or empty, the method returns an error without calling the
        // service.
        if(StringUtils.isEmpty(billId) || StringUtils.isEmpty(status) || StringUtils.isEmpty(refCode)){
            return CommonResponse.error("参数异常，请检查相关参数！");
        }
        return contractRelieveService.relieveContract(billId, status, refCode);
    }

}
