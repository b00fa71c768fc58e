/*
 * Implements the ICommonBusinessService bill-state hooks for the labour-team wage bill as the bean
 * "subSalary", beside the "subSalaryService" bean that handles CRUD for SubSalaryEntity. Unlike
 * the settlement payment handlers it injects no dependencies. Each of its nine hooks returns
 * CommonResponse.success() without reading its arguments, so no bill is changed and call order has
 * no effect.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.subSalary.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
功能描述：劳务班组工资单据状态处理
*/
@Service("subSalary")
public class SubSalaryBpmServiceImpl implements ICommonBusinessService {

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
	 * sign is accepted for the interface only and never read.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	/**
	 * 审批前的业务处理
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {



		// Approval goes ahead unchecked; a null or unknown state still yields success.
		return CommonResponse.success();
	}

	/**
	 * 审批通过后的业务处理
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {




		return CommonResponse.success();
	}

	/**
	 * 弃审前的业务处理
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	/**
	 * 弃审之后的业务处理
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

		// Abstaining leaves the wage bill untouched, the same as every other hook here.
		return CommonResponse.success();
	}
}
