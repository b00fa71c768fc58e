/*
 * Registers hooks for the supplierinvoicedetial bill type with the shared bill-state contract
 * ICommonBusinessService. Every hook here reports success at once. None of them reads its bill id,
 * state, terminal or code argument, loads data or writes anything, so each stage of this bill type
 * passes through without any check or side effect from this bean.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierinvoicedetial")
public class SupplierinvoicedetialBpmServiceImpl implements ICommonBusinessService {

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
	 * This back hook takes one more argument than the others, isInitiation, and ignores it just as
	 * it ignores the rest.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String terminalType, String isInitiation) {
		return CommonResponse.success();
	}

	/**
	 * The approval and abstaining hooks call their key id rather than billId, but they ignore it
	 * too and return plain success.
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
