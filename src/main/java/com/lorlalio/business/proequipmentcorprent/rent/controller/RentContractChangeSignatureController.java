/*
 * Receives signature-flow callbacks for contract change bills as a raw JSON string. It parses
 * billId, status and refCode and passes them to the change service's changeSignStatus. Success is
 * reported only when that call returns true.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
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
 * @Description 合同变更签章状态接口
 */
@Controller
@RequestMapping("rentContractChangeSignature")
public class RentContractChangeSignatureController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IRentContractChangeService rentContractChangeService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @ResponseBody
    @RequestMapping(value = "/changeStatus", method = RequestMethod.POST)
    public CommonResponse<String> changeStatus(@RequestBody String objectStr) {

        // Empty and whitespace-only bodies are rejected here, before any parsing is attempted.
        if (objectStr == null || StringUtils.isBlank(objectStr)) {
            return CommonResponse.error("签章流程返回对象为空，请检查！");
        }

        logger.info("进入修改签章流程方法------------->");

        // The body is expected to be a JSON object. parse returns other types for arrays or bare
        // values, and this cast accepts only an object.
        JSONObject object = (JSONObject) JSONObject.parse(objectStr);
        Long billId;
        int status;
        try {
            // A missing key makes getString return null, and Long.valueOf(null) and
            // Integer.parseInt(null) both throw NumberFormatException, as does text such as "12a".
            // Each of these cases ends in the parameter error below.
            billId = Long.valueOf(object.getString("billId"));
            logger.info("billId" + billId);
            status = Integer.parseInt(object.getString("status"));
            logger.info("status" + status);
        } catch (NumberFormatException e) {
            return CommonResponse.error("签章流程返回对象参数有误，请检查！");
        }
        // refCode is read outside the try and is not checked, so an absent refCode reaches the
        // service as null.
        String refCode = object.getString("refCode");
        logger.info("refCode" + refCode);

        Boolean isSuc = rentContractChangeService.changeSignStatus(billId,status,refCode);
        if (!isSuc) {
            return CommonResponse.error("失败！");
        }

        return CommonResponse.success("更新单据签章状态成功！");
    }
}
