/*
 * Provides one GET endpoint under /api/finance/paySporadic. It forwards a required project id to
 * IPaySporadicService.fetchSjzcje and returns the amount in a success response, with no checks or
 * exception handling of its own.
 */
package com.lorlalio.business.finance.controller.api;

import com.lorlalio.business.finance.service.IPaySporadicService;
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
@RequestMapping("/api/finance/paySporadic")
public class FinancePaySporadicApi {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IPaySporadicService service;

    /**
     * 零星支出
     */
    @GetMapping("fetchSjzcje")
    public CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId) {
        // With no try/catch here, a failure in the service propagates out to Spring's configured
        // error handling.
        return CommonResponse.success(service.fetchSjzcje(projectId));
    }

}
