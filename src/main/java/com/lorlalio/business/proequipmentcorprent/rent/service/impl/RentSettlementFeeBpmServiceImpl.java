/*
 * Implements the ICommonBusinessService workflow hooks for the bean named "rentSettlementFee". An
 * IBillTypeApi is injected, but no hook calls it. Each of the nine hooks returns
 * CommonResponse.success() without reading its arguments. Callers therefore always get success at
 * every submit, withdraw, rejection, approval and abstain step, and the order of calls makes no
 * difference because the class keeps no per-call state.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentSettlementFee")
public class RentSettlementFeeBpmServiceImpl implements ICommonBusinessService {
	
	/**
	 * Injected by Spring by type at creation, so an IBillTypeApi bean must be present in the
	 * context.
	 */
	@Autowired
	private IBillTypeApi billTypeApi;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	/**
	 * Runs when a bill that has a workflow is withdrawn. It returns success whatever the id or
	 * state.
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

	/**
	 * The remark argument is ignored here, so blank and null remarks behave alike.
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
	 * Returns the same success response as every other hook, without checking any argument.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeId) {
		return CommonResponse.success();
	}

}
