/*
 * Feign client for the project duty letter endpoint of ejc-prjfinance-web. The base URL comes from
 * common.env.feign-client-url.
 */
package com.lorlalio.business.prjfinance.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 项目责任书API
 */
@FeignClient(name = "ejc-prjfinance-web", url = "${common.env.feign-client-url}", path = "ejc-prjfinance-web")
public interface IProjectDutyLetterApi {

    /**
     * Returns the cost money for one project. No fallback is declared, so a failed call throws to
     * the caller.
     */
    @GetMapping("/api/projectDutyLetter/getCostMoneyByProjectId")
    CommonResponse<BigDecimal> getCostMoneyByProjectId(@RequestParam("projectId") Long projectId);
}
