/*
 * Exposes four GET endpoints under erpInterfaceInvoke that forward their query parameters
 * unchanged to IErpInterfaceInvokeService and return its CommonResponse as is. The controller
 * holds no state besides the injected service. Every endpoint requires the integer type parameter,
 * and two of them also require a Sid.
 */
package com.lorlalio.business.zdssupplier.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.erp.service.IErpInterfaceInvokeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("erpInterfaceInvoke")
public class ErpInterfaceInvokeController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IErpInterfaceInvokeService erpInterfaceInvokeService;

	@GetMapping("erpCompanyLevel")
	public CommonResponse<JSONObject> erpCompanyLevel(@RequestParam(value = "type") Integer type) throws Exception {
		return erpInterfaceInvokeService.erpCompanyLevel(type);
	}

	/**
	 * CompanyLevelSid is bound by its exact capitalised query name, and Spring rejects a request
	 * lacking it or type before the service is called.
	 */
	@GetMapping("erpModifyReasonType")
	public CommonResponse<JSONObject> erpModifyReasonType(@RequestParam(value = "type") Integer type, @RequestParam(value = "CompanyLevelSid") String CompanyLevelSid) throws Exception {
		return erpInterfaceInvokeService.erpModifyReasonType(type, CompanyLevelSid);
	}

	@GetMapping("erpCompanyState")
	public CommonResponse<JSONObject> erpCompanyState(@RequestParam(value = "type") Integer type) throws Exception {
		return erpInterfaceInvokeService.erpCompanyState(type);
	}

	/**
	 * The service sends CompanyStateSid to the remote side under the query name CompanyLevelSid,
	 * not under its own name.
	 */
	@GetMapping("erpStateModifyReasonType")
	public CommonResponse<JSONObject> erpStateModifyReasonType(@RequestParam(value = "type") Integer type, @RequestParam(value = "CompanyStateSid") String CompanyStateSid) throws Exception {
		return erpInterfaceInvokeService.erpStateModifyReasonType(type, CompanyStateSid);
	}
}
