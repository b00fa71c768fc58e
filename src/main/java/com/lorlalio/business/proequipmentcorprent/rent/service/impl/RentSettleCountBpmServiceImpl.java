/*
 * Answers the bill-state workflow hooks of ICommonBusinessService for the bean named
 * "rentSettleCount". Each of the nine hooks returns CommonResponse.success() at once, without
 * reading id, state, billTypeId or remark. Whatever order the caller fires the submit, withdraw,
 * reject, approve and abstain steps in, it always receives a success response and no entity is
 * read or written. Per-step checks or side effects belong inside the matching hook.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("rentSettleCount")
public class RentSettleCountBpmServiceImpl implements ICommonBusinessService {
	/**
	 * The result has no payload, so a caller that checks the response before submitting always
	 * finds success.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	/**
	 * This is the only hook that also receives a remark, and it ignores that value like every
	 * other argument.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeId, String remark) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	/**
	 * Runs after approval. Because it returns success, a caller sees no follow-up error, whatever
	 * the id or state.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}
}
