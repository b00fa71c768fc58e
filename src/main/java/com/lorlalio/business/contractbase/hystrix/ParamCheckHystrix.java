/*
 * Implements IParamCheckApi as a Spring component whose paramsCheck performs no check and returns
 * CommonResponse.error with a network query-failure message.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * IParamCheckApi hystrix
 */
@Component
public class ParamCheckHystrix implements IParamCheckApi {

	/**
	 * All four arguments are ignored, so nulls or a zero contractTaxMny give the same error.
	 */
	@Override
	public CommonResponse<List<ParamsCheckVO>> paramsCheck(Long projectId, Long contractId, BigDecimal contractTaxMny, Long orgId) {
		return CommonResponse.error("网络问题，查询失败！");
	}

}
