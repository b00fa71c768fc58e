/*
 * Serves one HTTP GET endpoint, odsZtpcEsbQuerySzrzEmployeeDf/getNumber, which hands an optional
 * userCode query parameter to the employee service and returns that service's CommonResponse as
 * the response body.
 */
package com.lorlalio.business.contractbase.home.controller;

import com.lorlalio.business.contractbase.home.service.IOdsZtpcEsbQuerySzrzEmployeeDfService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("odsZtpcEsbQuerySzrzEmployeeDf")
public class OdsZtpcEsbQuerySzrzEmployeeDfController implements Serializable {

	private static final long serialVersionUID = 1L;

	private  Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
    private IOdsZtpcEsbQuerySzrzEmployeeDfService service;

	@Autowired
	private SessionManager sessionManager;


	/**
	 * userCode is declared not required, so a request without it reaches the service as null. The
	 * controller does no checking or defaulting of its own and adds nothing to the service's
	 * response, so any handling of a missing or unknown user code depends wholly on the service.
	 */
	@RequestMapping(value = "/getNumber", method = RequestMethod.GET)
	@ResponseBody
	private CommonResponse<String> getNumber(@RequestParam(value = "userCode", required = false) String userCode) {

		return service.getNumber(userCode);
	}

}
