/*
 * Supplies the Feign fallback for ISettlementBookApi, answering actual-cost, summed-cost,
 * taxed-amount and contract-id queries without a remote call. Each method returns a CommonResponse
 * error with a network-failure message, so callers must check the response status rather than
 * assume data is present.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.ISettlementBookApi;
import com.lorlalio.business.settlementmanage.vo.SettlementBookStatementDetailVO;
import com.lorlalio.business.settlementmanage.vo.SettlementBookSumVo;
import com.lorlalio.business.settlementmanage.vo.SubDetailVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SettlementBookHystrix implements ISettlementBookApi {


    @Override
    public CommonResponse<List<SettlementBookStatementDetailVO>> queryActualCost(Long contractId, String subitemCode, String section, String reportingMonth) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<SettlementBookSumVo> queryActualSumCost(Long projectId, String reportingMonth) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The reporting month arrives as a Date here instead of a String, but like every other
     * argument it is ignored.
     */
    @Override
    public CommonResponse<SubDetailVo> getAccruingAmountsTax(Long projectId, Date reportingMonth) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Integer> queryContractIds(Long contractId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
