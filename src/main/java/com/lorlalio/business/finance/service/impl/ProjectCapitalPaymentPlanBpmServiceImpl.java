/*
 * Approval-workflow hooks for project capital payment-plan bills, exposed as bean
 * projectCapitalPaymentPlan. Each of the nine hooks returns CommonResponse.success() without
 * looking at its bill id, state or type code. Workflow transitions for these bills therefore
 * succeed here and modify nothing.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("projectCapitalPaymentPlan")
public class ProjectCapitalPaymentPlanBpmServiceImpl implements ICommonBusinessService {

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	/**
	 * Takes a sign argument that the other hooks lack; it is unread, and the response is success
	 * as everywhere in this class.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	/**
	 * The state value handed in after approval is not stored or checked, so the bill's data stays
	 * as the workflow left it.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}
}
