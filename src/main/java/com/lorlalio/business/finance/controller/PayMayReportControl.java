/*
 * Exposes a POST endpoint that returns one page of the payment amount report. It passes the
 * request's filter map to PayMayReportService after stamping it with the caller's tenant id.
 */
package com.lorlalio.business.finance.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.finance.service.PayMayReportService;
import com.lorlalio.business.finance.vo.payMnyReportVo;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/payMayReport")
public class PayMayReportControl {

	@Autowired
	private PayMayReportService service;

	@RequestMapping(value = "/queryPayReport", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<payMnyReportVo>> queryPayReport(@RequestBody(required = false) Map<String, Object> params) {
		// 请求体可省略
		if (params == null) {
			// Without this map, the tenant id put below would throw a NullPointerException.
			params = new HashMap<>();
		}
		// Overwrites any tenantId the client sent, so the service always receives the tenant from
		// the current invocation context.
		params.put("tenantId", InvocationInfoProxy.getTenantid());
		IPage<payMnyReportVo> page = service.queryPayReport(params);
		return CommonResponse.success(page);
	}
}
