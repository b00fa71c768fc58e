/*
 * Supplies approval-workflow hooks under the bean name pMPay. Each of the nine overridden
 * callbacks ignores its bill id, state and type code and returns an empty success response. As a
 * result, no stage of submit, approval, withdrawal or abstain is blocked here, and none of them
 * changes any data.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("pMPay")
public class PMPayBpmServiceImpl implements ICommonBusinessService {

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state,String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId,Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId,Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state,String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The extra sign argument is ignored like the others, so an in-approval withdrawal always
	 * passes this hook.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId,Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId,Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
	/**
	 * The abstain hooks call their bill id parameter paramVO and the state type; both are unused,
	 * and success is returned unconditionally.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long paramVO, Integer type, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long paramVO, Integer type, String billTypeCode) {
		return CommonResponse.success();
	}
}
