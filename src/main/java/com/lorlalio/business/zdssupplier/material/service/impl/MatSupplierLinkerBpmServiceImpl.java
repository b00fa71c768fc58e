/*
 * Workflow callback bean registered as "matSupplierLinker", offering the bill-state hooks that run
 * before and after submit, approval, return and abstain steps. Every hook returns a success
 * response without reading its arguments, so none of these steps is blocked or changed here.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierLinker")
public class MatSupplierLinkerBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Ignores billId, state and billTypeCode; neither submit hook adds checks or side effects.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long  billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long  billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Both return hooks succeed whatever state is passed in.
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long  billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long  billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * The extra sign argument is ignored like the others.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long  billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	/**
	 * The approval hooks likewise return success with no lookup of the bill.
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	/**
	 * The abstain hooks end the same way, so every callback of this bean is a pass-through.
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long  billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long  billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

}
