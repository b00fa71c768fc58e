/*
 * Each of the three cost queries returns the same error CommonResponse with no BigDecimal and
 * ignores its arguments, so a caller must check the response for failure before reading the
 * amount.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.ICostManageApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * ICostManageApi 远程调用失败时的降级实现
 */
@Component
public class CostManageManageHystrix implements ICostManageApi {

    /**
     * Neither argument is read, so the error comes back whatever projectId or time holds, null
     * included.
     */
    @Override
    public CommonResponse<BigDecimal> queryCostaccountPartmaterial(@RequestParam("projectId") Long projectId, @RequestParam("time") String time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<BigDecimal> queryCostaccountMechanical(@RequestParam("projectId") Long projectId, @RequestParam("time") String time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * This query is keyed by contractId rather than projectId, but it fails the same way.
     */
    @Override
    public CommonResponse<BigDecimal> queryProjectreportSettlement(@RequestParam("contractId") Long contractId, @RequestParam("time") String time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
