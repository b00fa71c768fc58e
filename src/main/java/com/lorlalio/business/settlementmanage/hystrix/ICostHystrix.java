/*
 * Implements ICostApi so that each of the three queries returns the same fixed error response
 * without making any network call.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.ICostApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Fallback for ICostApi: every query returns an error response.
 */
@Component
public class ICostHystrix implements ICostApi {
    /**
     * Arguments are ignored, so the error carries no project or time detail.
     */
    @Override
    public CommonResponse<BigDecimal> queryCostaccountPartmaterial(@RequestParam Long projectId, @RequestParam String time){
        return CommonResponse.error("网络问题， 查询失败。");
    }
    @Override
    public CommonResponse<BigDecimal> queryCostaccountMechanical(@RequestParam Long projectId, @RequestParam String time){
        return CommonResponse.error("网络问题， 查询失败。");
    }
    /**
     * Callers should check the response for an error rather than expecting a BigDecimal amount.
     */
    @Override
    public CommonResponse<BigDecimal> queryProjectreportSettlement(@RequestParam Long contractId, @RequestParam String time){
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
