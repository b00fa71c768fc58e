/*
 * Workflow hooks for the bill type bound to the Spring bean name subFeeApplyDeduct. Every hook,
 * before and after submit, rollback, approval and withdrawal, returns success without reading or
 * changing any data. So no step of this bill's workflow is blocked or extended here, unlike
 * subFeeApply, which refuses withdrawal and pushes bills after approval.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("subFeeApplyDeduct")
public class SubFeeApplyDeductBpmServiceImpl implements ICommonBusinessService {
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String tenantId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String tenantId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * No post-approval work is done for this bill type, so nothing is pushed or saved.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Unlike the subFeeApply hook, this one lets withdrawal of approval proceed.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
