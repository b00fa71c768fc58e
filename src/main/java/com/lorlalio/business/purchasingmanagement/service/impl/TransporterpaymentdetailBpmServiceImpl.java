/*
 * Registers hooks for the transporterpaymentdetail bill type with the shared bill-state contract
 * ICommonBusinessService. Every hook returns success at once. None of them looks at its id, state,
 * terminal or code argument, reads or writes data, or calls another service. The detail rows are
 * changed only by TransporterpaymentBpmServiceImpl when the parent payment is approved.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("transporterpaymentdetail")
public class TransporterpaymentdetailBpmServiceImpl implements ICommonBusinessService {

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
	 * The extra isInitiation argument is ignored along with the rest.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String terminalType, String isInitiation) {
		return CommonResponse.success();
	}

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
