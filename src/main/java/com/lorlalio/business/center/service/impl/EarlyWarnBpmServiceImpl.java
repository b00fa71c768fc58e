/*
 * Bill-state hook bean registered as earlyWarn. Every submit, approval and abstain hook, before
 * and after, returns success without reading its arguments, so these bill actions pass through it
 * unchanged.
 */
package com.lorlalio.business.center.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 预警表实现类
 */
@Service("earlyWarn")
public class EarlyWarnBpmServiceImpl implements ICommonBusinessService {

	/**
	 * billId, state and billTypeCode are ignored; the result is a plain success response with no
	 * message.
	 */
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Approval hooks, like the submit hooks, perform no checks and no updates.
	 */
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Abstain hooks also return success unconditionally.
	 */
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
