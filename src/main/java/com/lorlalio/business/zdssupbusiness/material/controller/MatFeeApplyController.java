/*
 * Receives the platform's write-back of a purchase fee settlement bill's receive status on POST
 * matFeeApply/syncBill. It hands the raw request to the injected service and writes the returned
 * CommonResponse out as the response body rather than resolving it as a view.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import com.lorlalio.business.zdssupbusiness.material.service.IMatFeeApplyService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 采购合同结算: the receive status the company side (ejc-zdsmaterial-web) writes back.
 */
@Controller
@RequestMapping("matFeeApply")
public class MatFeeApplyController implements Serializable {

	/**
	 * An explicit value stops Java serialization from deriving one from the class members.
	 */
	private static final long serialVersionUID = 1L;

	@Autowired
	private IMatFeeApplyService service;

	/**
	 * 接收同步的采购费用结算接收状态（transData）
	 */
	@RequestMapping(value = "/syncBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncBill(HttpServletRequest request) {
		// The service reads the transData parameter, and a blank one yields an error response, not
		// an exception.
		return service.syncBill(request);
	}
}
