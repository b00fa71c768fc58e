/*
 * Receives the 物资联系人变更 bills pushed by the suppliers' side and hands the raw request to
 * IMatLinkerChangeService.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物资联系人变更: the bills the suppliers' side pushes.
 */
@Controller
@RequestMapping("matLinkerChange")
public class MatLinkerChangeController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IMatLinkerChangeService service;

	/**
	 * 保存供方平台推送的变更单
	 *
	 * @param request 同步的报文（transData, fileList）
	 */
	@RequestMapping(value = "/syncBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncBill(HttpServletRequest request) {
		// The service builds the whole CommonResponse, so success or error text comes from it;
		// unlike the access controllers, nothing is wrapped here.
		return service.syncBill(request);
	}
}
