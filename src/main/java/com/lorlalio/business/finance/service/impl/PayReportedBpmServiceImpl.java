/*
 * Approval-workflow hooks for payment reports, registered as bean payReported. Only
 * afterApprovalProcessor does work: it reloads the report by bill id through IPayReportedService
 * and saves it with the PENDING payment state. Every other hook returns success without touching
 * data.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.business.finance.enums.PaymentStatusEnum;
import com.lorlalio.business.finance.service.IPayReportedService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payReported")
public class PayReportedBpmServiceImpl implements ICommonBusinessService{

	/**
	 * Report service used to load and save the bill that the approval hook updates.
	 */
	@Autowired
	private IPayReportedService service;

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

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {


		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {


		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	/**
	 * The state and billTypeCode arguments are ignored; the new payment state comes from
	 * PaymentStatusEnum, not from the workflow's state value.
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// billId is used as the report's primary key and must name a stored report, since the
		// result is dereferenced on the next line.
		PayReportedEntity entity = service.selectById(billId);
		entity.setPaymentState(PaymentStatusEnum.PENDING.getCode());
		// Writes back the whole loaded row, which differs from what was read only in its payment
		// state.
		service.saveOrUpdate(entity);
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
