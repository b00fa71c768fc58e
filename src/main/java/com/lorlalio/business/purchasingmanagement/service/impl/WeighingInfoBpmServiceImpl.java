/*
 * Registers hooks for the weighingInfo bill type with the shared bill-state contract
 * ICommonBusinessService. Each hook reports success at once. Unlike its sibling hook beans, this
 * one has no injected fields, and none of its methods reads an argument or touches stored data.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("weighingInfo")
public class WeighingInfoBpmServiceImpl implements ICommonBusinessService {


	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}


	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String terminalType) {
		return CommonResponse.success();
	}

	/**
	 * The additional isInitiation argument is ignored like every other argument.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String terminalType, String isInitiation) {
		return CommonResponse.success();
	}

	/**
	 * The approval and abstaining hooks call their key id rather than billId, and they ignore it
	 * as well.
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String code) {
		return CommonResponse.success();
	}
}
