/*
 * Registers the Spring bean "companyGoals" as an ICommonBusinessService. Its hooks cover before
 * and after submit, BPM back, in-approval back, approval and abstaining for a bill. Every hook
 * returns CommonResponse.success() at once and ignores billId, state, billTypeCode and sign, so no
 * step reads or changes data here.
 */
package com.lorlalio.business.quatity.service.impl.bpm;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("companyGoals")
public class CompanyGoalsBpmServiceImpl implements ICommonBusinessService {
	private static final Logger log = LoggerFactory.getLogger(CompanyGoalsBpmServiceImpl.class);
	@Qualifier("com.lorlalio.foundation.support.api.IBillTypeApi")
	private final IBillTypeApi billTypeApi;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// No argument is inspected, so a null or unknown billId still yields success.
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

	/**
	 * 审批前处理方法
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// Success is returned with no check on the bill or its state.
		return CommonResponse.success();
	}

	/**
	 * @Description 管理信息系统详情里 审批后业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}


	/**
	 * @Description 管理信息系统详情里 弃审前业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * @Description 管理信息系统详情里 弃审后业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}


	/**
	 * The only constructor, so Spring supplies the IBillTypeApi bean here. The final field is set
	 * nowhere else.
	 */
	public CompanyGoalsBpmServiceImpl(IBillTypeApi billTypeApi) {
		this.billTypeApi = billTypeApi;
	}

}
