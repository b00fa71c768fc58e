/*
 * Registers hooks for the transportationSummary bill type with the shared bill-state contract
 * ICommonBusinessService. Every hook returns success straight away. None of them reads its id,
 * state, terminal or code argument, touches stored data or calls another service, so every submit,
 * back, approval and abstain step passes through this bean unchanged.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("transportationSummary")
public class TransportationSummaryBpmServiceImpl implements ICommonBusinessService {

	/**
	 * Spring injects this field by type when the bean is created.
	 */
	@Autowired
	private IBillTypeApi billTypeApi;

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
	 * The extra isInitiation argument is ignored like the others.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String terminalType, String isInitiation) {
		return CommonResponse.success();
	}

	/**
	 * The approval and abstaining hooks name their key id instead of billId, but they ignore it
	 * and return plain success.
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
