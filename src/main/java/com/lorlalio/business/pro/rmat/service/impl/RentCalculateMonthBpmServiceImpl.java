/*
 * Answers each bill-state callback of ICommonBusinessService for this bill type with
 * CommonResponse.success(). No hook touches storage or reads its arguments, so every submit,
 * return, approval or abstain step on these bills goes through unchanged.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name rentCalculateMonth keeps this callback bean apart from rentCalculateMonthService,
 * which handles persistence for the month records.
 */
@Service("rentCalculateMonth")
public class RentCalculateMonthBpmServiceImpl implements ICommonBusinessService {
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	/**
	 * The extra sign argument passed on in-approval return is accepted but unused, the same as id,
	 * tabFlag and billCode.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer tabFlag, String billCode, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer tabFlag, String billCode) {
		return CommonResponse.success();
	}
}
