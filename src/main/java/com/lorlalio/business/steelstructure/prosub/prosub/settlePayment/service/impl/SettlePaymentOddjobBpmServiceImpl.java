/*
 * Provides the ICommonBusinessService bill-state hooks for the sporadic-labour settlement payment
 * bill under the bean name "settlePaymentOddjob", apart from the "settlePaymentOddjobService" bean
 * that holds the CRUD logic. Each hook ignores billId, state and billTypeCode and returns
 * CommonResponse.success(). None of them reads or changes the bill, and they share no state, so
 * the order in which they are called has no effect.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
功能描述：零星用工结算付款单据状态处理
*/
@Service("settlePaymentOddjob")
public class SettlePaymentOddjobBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Submission passes no validation here: any billId and state give success, including null,
	 * since neither is dereferenced.
	 */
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
	 * The extra sign argument is there to match the interface and is not read.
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
		return CommonResponse.success();
	}

	/**
	 * 审批通过后的业务处理
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// Approval completion changes nothing here; the same success is returned whatever
		// billTypeCode names.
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

		return CommonResponse.success();
	}
}
