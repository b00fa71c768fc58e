/*
 * Implements UndertakeApi as a Spring component whose three methods ignore their arguments and
 * each return an error response with a network-failure message.
 */
package com.lorlalio.business.bid.hystrix;

import com.lorlalio.business.bid.api.UndertakeApi;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.bid.vo.UndertakeApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class UndertakeHystrix implements UndertakeApi {
    @Override
    public CommonResponse<BigDecimal> getContractValueByOrgId(Long orgId) {
        // Nothing here supplies a value, so callers must check for the error state before they use
        // the response data.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<UndertakeApiVO>> getUndertakeInfo(Long orgId, Integer time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<DeptOrderApiVO>> getDeptOrder(Integer type, Integer time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
