/*
 * Implements the ICommonBusinessService workflow hooks for the bean named "rentSettleCountDetail".
 * Every hook returns CommonResponse.success() directly. None of them reads its arguments, touches
 * stored data or depends on the order of calls, so any submit, withdraw, rejection, approval or
 * abstain step gets a success response. Code that must validate or update the detail record at a
 * given step has to be added to the matching hook.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("rentSettleCountDetail")
public class RentSettleCountDetailBpmServiceImpl implements ICommonBusinessService {
	/**
	 * Returns a success response whatever the id, state or billTypeId, including null values.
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
	 * The remark passed with this step is received but never stored or checked.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeId, String remark) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	/**
	 * This is the last hook. Like the other eight, it ends at once with success.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}
}
