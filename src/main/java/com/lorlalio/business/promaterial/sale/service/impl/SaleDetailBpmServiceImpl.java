/*
 * Workflow hook bean for sale detail rows in which every hook, from submit through withdrawal,
 * returns success without reading or changing data. Detail rows reach inventory only as flow rows
 * built by the bill-level hooks of the bean named "sale".
 */
package com.lorlalio.business.promaterial.sale.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "saleDetail", kept apart from the "sale" hook bean by that name.
 */
@Service("saleDetail")
public class SaleDetailBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Submit and return hooks accept every request unchanged.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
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
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String nextNodeApprover) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Approval succeeds here with no side effects; stock for these rows is posted from the parent
	 * bill's approval.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Withdrawal likewise succeeds without any rollback.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
