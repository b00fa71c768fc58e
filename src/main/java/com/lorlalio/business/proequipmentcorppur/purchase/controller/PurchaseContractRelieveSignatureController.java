/*
 * Receives the callback that the signature process posts for a contract relieve bill. It rejects
 * an empty body, parses the raw string as JSON, logs the body and its billId, status and refCode,
 * and returns an error response unless all three are non-empty. Otherwise it passes them to the
 * relieve service and returns that service's response unchanged.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractRelieveService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("purchaseContractRelieveSignature")
public class PurchaseContractRelieveSignatureController  implements Serializable {
	/** 
	 * 合同解除单据业务回调类
	 */  
	private static final long serialVersionUID = 1L;

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	IPurchaseContractRelieveService service;

	@Autowired
	IPurchaseContractService contractService;

	@RequestMapping(value = "/changeStatus", method = {RequestMethod.POST})
	public CommonResponse<String> changeStatus(@RequestBody String objectStr){
		// An empty body throws an exception, but a body missing any of the three keys gets an
		// error response instead. Callers therefore see two different forms of failure.
		if (StringUtils.isEmpty(objectStr))
			throw new BusinessException("签章流程返回对象为空，请检查！");
		this.logger.info("签章流程返回对象--{}", objectStr);
		JSONObject object = (JSONObject) JSONObject.parse(objectStr);
		// getString returns null for an absent key, and StringUtils.isEmpty treats null as empty
		// in the check below.
		String billId = object.getString("billId");
		String status = object.getString("status");
		String refCode = object.getString("refCode");
		logger.info("billId-----" + billId);
		logger.info("status-----" + status);
		logger.info("refCode-----" + refCode);
		if (StringUtils.isEmpty(billId) || StringUtils.isEmpty(status) || StringUtils.isEmpty(refCode)) {
			return CommonResponse.error("参数异常，请检查相关参数！");
		}
		return service.relieveContract(billId, status, refCode);
	}

}
