/*
 * Offers two GET endpoints under /api/finance/payReimburse. Each forwards its required query
 * parameters to the injected IPayReimburseService and returns the BigDecimal result in a success
 * CommonResponse. The only state is the injected service, and there is no extra validation or
 * try/catch, so a service exception leaves the method unhandled here.
 */
package com.lorlalio.business.finance.controller.api;

import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/finance/payReimburse")
public class FinancePayReimburseApi {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPayReimburseService service;

    /**
     * 实际支出
     */
    @GetMapping("fetchSjzcje")
    public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId){
        return CommonResponse.success(service.fetchSjzcje(projectId));
    }

    /**
     * 报销明细总额
     * @param projectId 项目id
     * @param feeTypeId 费用类型id
     */
    @GetMapping("queryFeeMny")
    public CommonResponse<BigDecimal> queryFeeMny(@RequestParam("projectId") Long projectId,@RequestParam("feeTypeId") Long feeTypeId) {
        // The ids go to the service in the order projectId, then feeTypeId, and the total is
        // whatever the service computes for that pair.
        return CommonResponse.success(service.queryFeeMny(projectId, feeTypeId));
    }

}
