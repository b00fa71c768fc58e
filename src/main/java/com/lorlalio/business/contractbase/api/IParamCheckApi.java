/*
 * Feign client that checks a contract's parameters in ejc-contractbase-web; when fallbacks are
 * enabled, failures go to ParamCheckHystrix.
 */
package com.lorlalio.business.contractbase.api;

import com.lorlalio.business.contractbase.hystrix.ParamCheckHystrix;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 参数校验服务
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}", path = "ejc-contractbase-web", fallback = ParamCheckHystrix.class)
public interface IParamCheckApi {

    /**
     * projectId and contractTaxMny must be sent, while contractId and orgId may be null; unlike
     * the other clients shown here, this path has no /api prefix.
     */
    @GetMapping("/paramCheck/paramsCheck")
    CommonResponse<List<ParamsCheckVO>> paramsCheck(@RequestParam("projectId") Long projectId, @RequestParam(value = "contractId", required = false) Long contractId,
                                                    @RequestParam("contractTaxMny") BigDecimal contractTaxMny, @RequestParam(value = "orgId", required = false) Long orgId);
}
