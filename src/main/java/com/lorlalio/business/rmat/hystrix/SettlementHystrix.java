/*
 * Implements ISettlementApi as a Spring component whose settlement query always returns an error
 * response, so callers never receive a SettlementVO from it.
 */
package com.lorlalio.business.rmat.hystrix;

import com.lorlalio.business.rmat.api.ISettlementApi;
import com.lorlalio.business.rmat.vo.SettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SettlementHystrix implements ISettlementApi {

    @Override
    public CommonResponse<SettlementVO> getRentSettlementById(Long contractId, Long orgId) {
        // Both arguments are ignored; any contract and org id yields the same error.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
