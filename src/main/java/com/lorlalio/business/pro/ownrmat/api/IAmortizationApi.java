/*
 * Declares a Feign client for the amortization service, whose base URL comes from the
 * common.env.feign-client-url property with the service path appended.
 */
package com.lorlalio.business.pro.ownrmat.api;

import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import java.util.Map;

/**
 * The own turnover materials' amortization (residual rate by material), of the pro own rmat
 * service (ejc-proownrmat-web).
 */
@FeignClient(name = "ejc-proownrmat-web", url = "${common.env.feign-client-url}", path = "ejc-proownrmat-web")
public interface IAmortizationApi {

    /**
     * Posts the ResidualVO as the JSON body and reads back a map keyed by Long, which arrives
     * inside CommonResponse, so callers unwrap it first.
     */
    @RequestMapping(value = "/api/amortization/getResidualRate", method = RequestMethod.POST)
    CommonResponse<Map<Long, AmortizationVO>> getResidualRate(@RequestBody ResidualVO residualVO);
}
