/*
 * Feign client for ejc-invest-web under the configured base URL; with no fallback declared, a
 * failed call reaches the caller as an exception.
 */
package com.lorlalio.business.budget.api;

import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目预算API
 */
@FeignClient(name = "ejc-invest-web", url = "${common.env.feign-client-url}", path = "ejc-invest-web")
public interface IBudgetProjectProApi {

    /**
     * Sends the control VO as the JSON request body and gets the quantity-and-amount VO back
     * inside CommonResponse.
     */
    @PostMapping("/api/budgetProjectPro/fetchQuantityAndMny")
    CommonResponse<BudgetProjectProQuantityAndMnyVO> fetchQuantityAndMny(@RequestBody BudgetProjectProParamControlVO requestVo);
}
