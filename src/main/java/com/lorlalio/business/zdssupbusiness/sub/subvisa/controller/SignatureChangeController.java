/*
 * Exposes a POST endpoint at signatureChange/syncBill that hands the raw servlet request to the
 * signature change service. The CommonResponse that the service returns is written as the response
 * body.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.controller;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 变更签证单: the receive status (and the approved bill) the company side (ejc-zdsmaterial-web) writes back.
 */
@Controller
@RequestMapping("signatureChange")
public class SignatureChangeController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private ISignatureChangeService service;

	/**
	 * 接收同步的变更签证单接收状态（transData）
	 */
	@RequestMapping(value = "/syncBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> syncBill(HttpServletRequest request) {
		// The request is passed whole because the service reads both the authority header and the
		// transData parameter from it. The controller makes no checks of its own.
		return service.syncBill(request);
	}
}
