/*
 * Fallback named by IWarningApi's FeignClient annotation. Each of its three methods ignores its
 * arguments and returns CommonResponse.error with the same query-failure message, so a failed
 * warning lookup yields an error response rather than an exception.
 */
package com.lorlalio.business.warn.hystrix;

import com.lorlalio.business.warn.api.IWarningApi;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarningHystrix implements IWarningApi {

    @Override
    public CommonResponse<WarningVO> getWarningByCode(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<WarningVO>> getWarningByCodeOrgLeave(String code) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> getWarningStateByWarnIdAndTenant(Long warnId, Long tenantId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
