/*
 * Receives a signature-workflow callback as a raw JSON body, checks that billId, status and
 * refCode are present, and passes them to the contract-relieve service. An empty body throws
 * BusinessException, while missing fields or an unexpected refCode return an error response
 * without calling the service.
 */
package com.lorlalio.business.proequipmentcorprent.ac.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractRelieveService;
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

@Controller
@RequestMapping(value = "contractRelieveSignature")
public class SignatureReileveController implements Serializable {
    private static final long serialVersionUID = 1L;

    @Autowired
    private IContractRelieveService contractRelieveService;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @RequestMapping(value = "/changeStatus",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> changeStatus(@RequestBody String objectStr){

        if(StringUtils.isEmpty(objectStr)){
            throw new BusinessException("签章流程返回对象为空，请检查！");
        }
        logger.info("签章流程返回对象--{}",objectStr);
        // A body that parses to a JSON array or scalar instead of an object fails this cast.
        JSONObject object = (JSONObject) JSONObject.parse(objectStr);

        String billId = object.getString("billId");  //业务id
        String status = object.getString("status");  //相应状态
        String refCode = object.getString("refCode");   //签章标识

        // All three fields are required; any null or empty one stops processing here.
        if(StringUtils.isEmpty(billId)||StringUtils.isEmpty(status)||StringUtils.isEmpty(refCode)){
            return CommonResponse.error("参数异常，请检查相关参数！");
        }

        // Only the "contractACRelieve" refCode is handled; any other value is rejected.
        if(!"contractACRelieve".equals(refCode)){

            return CommonResponse.error("请检查refCode值是否正确！");

        }else{

            // The service's response is returned to the caller unchanged.
            return contractRelieveService.relieveContract(billId, status, refCode);

        }

    }
}
