/*
 * Handles a signature-process callback sent as a JSON POST body and passes its bill id, status and
 * reference code to the advice service. That service's response goes back to the caller unchanged.
 * A blank body, or an id or status that is missing or not numeric, gets an error response before
 * the service is called.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.prosub.service.IProsubAdviceService;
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

@Controller
@RequestMapping("prosubAdviceSignature")
public class ProsubSignatureController implements Serializable {
    private static final long serialVersionUID = 1L;
    @Autowired
    private IProsubAdviceService subAdviceService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 获取流程信息并执行
     */
    @RequestMapping(value = "/changeStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> changeStatus(@RequestBody String objectStr){
        if(objectStr==null||StringUtils.isBlank(objectStr)){
            return CommonResponse.error("签章流程返回对象为空，请检查！");
        }
        logger.info("进入修改签章流程方法------------->");
        JSONObject object = (JSONObject) JSONObject.parse(objectStr);
        Long billId;
        int status;
        try {
            // Both fields are read as strings and then parsed. A missing key gives null, and null
            // also throws NumberFormatException. So "status":"2" becomes 2, while an absent or
            // "abc" status falls to the error below.
            billId = Long.valueOf(object.getString("billId"));
            status = Integer.parseInt(object.getString("status"));
        } catch (NumberFormatException e) {
            return CommonResponse.error("签章流程返回对象参数有误，请检查！");
        }
        logger.info("status=:"+status+"billId"+billId);
        // refCode is not validated and is passed on as null when absent.
        String refCode = object.getString("refCode");
        return subAdviceService.changeStatus(billId, status,refCode);
    }
}
