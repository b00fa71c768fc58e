/*
 * Bill-state hook bean registered as earlyWarnReceiver. Each of its six hooks, covering before and
 * after submit, approval and abstain, returns a plain success response and reads none of its
 * arguments, so it never blocks or changes these actions.
 */
package com.lorlalio.business.center.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 预警接收人表实现类
 */
@Service("earlyWarnReceiver")
public class EarlyWarnReceiverBpmServiceImpl implements ICommonBusinessService {

	/**
	 * No validation happens before submit; any billId or state is accepted.
	 */
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Approval hooks do no work either.
	 */
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Abstain hooks likewise return success unconditionally.
	 */
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
