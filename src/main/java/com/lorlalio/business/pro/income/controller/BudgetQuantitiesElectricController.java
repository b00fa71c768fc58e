/*
 * Spring REST controller under the budgetQuantitiesElectric path that holds an injected quantities
 * service, org API and session manager, plus a private helper that unwraps RPC responses.
 */
package com.lorlalio.business.pro.income.controller;

import com.lorlalio.business.pro.income.service.IBudgetQuantitiesElectricService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("budgetQuantitiesElectric")
public class BudgetQuantitiesElectricController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IBudgetQuantitiesElectricService service;
    @Autowired
	private SessionManager sessionManager;
	/**
	 * Returns resp's data. A failed response is turned into a BusinessException only when
	 * isMustSuc is set, and the message falls back to a fixed default when errMsg is null or
	 * blank.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(
				StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}
}
