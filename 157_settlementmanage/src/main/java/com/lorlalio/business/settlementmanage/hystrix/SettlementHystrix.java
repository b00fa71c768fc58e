/*
 * Feign fallback for ISettlementApi whose two methods ignore their arguments and return a
 * CommonResponse error carrying a network-failure message, so callers must check the response
 * status instead of expecting settlement data.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.ISettlementApi;
import com.lorlalio.business.settlementmanage.vo.SettlementCountersignVO;
import com.lorlalio.business.settlementmanage.vo.SettlementFinalizedVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SettlementHystrix implements ISettlementApi {

    @Override
    public CommonResponse<SettlementCountersignVO> querySettleById(Long contractId) {

        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SettlementFinalizedVO> selectByContractIdTime(Long contractId, String reportTime) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
