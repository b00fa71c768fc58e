/*
 * Supplies the Feign fallback for ICostManageApi, answering every cost lookup locally without
 * contacting the remote service. Each method ignores its arguments and reports a network-failure
 * message, so callers can never tell from the result which project or month was asked for.
 */
package com.lorlalio.business.settlementmanage.hystrix;

import com.lorlalio.business.settlementmanage.api.ICostManageApi;
import com.lorlalio.business.settlementmanage.vo.LaborCostRequestVO;
import com.lorlalio.business.settlementmanage.vo.LaborCostVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CostManageHystrix implements ICostManageApi {

	@Override
	public CommonResponse<BigDecimal> queryCostaccountPartmaterial(Long projectId, String time) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<BigDecimal> queryCostaccountMechanical(Long projectId, String time) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<BigDecimal> queryProjectreportSettlement(Long contractId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<Map<String, LaborCostVO>> queryLabor(LaborCostRequestVO laborCostRequestVO) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	/**
	 * From here on the fallback throws BusinessException instead of returning an error response,
	 * so callers of these two lookups see an exception where the others receive an error result.
	 */
	@Override
	public CommonResponse<BigDecimal> queryDesignSettlement(Long projectId, String monthStr) {
		throw new BusinessException("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<BigDecimal> queryConsultotherfinal(Long projectId, String monthStr) {
		throw new BusinessException("网络问题， 查询失败。");
	}

    @Override
    public CommonResponse<List<LaborCostVO>> queryStatementAll(String projectId, String contractType, String time) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
