/*
 * Bill-state hook bean registered as earlyWarnTaskRelation. All six hooks, before and after
 * submit, approval and abstain, return a plain success response and read none of their arguments,
 * so bills of this kind move through those actions with no extra checks or side effects.
 */
package com.lorlalio.business.center.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 预警任务关系表实现类
 */
@Service("earlyWarnTaskRelation")
public class EarlyWarnTaskRelationBpmServiceImpl implements ICommonBusinessService {

	/**
	 * Any billId, state and billTypeCode are accepted; nothing is validated before submit.
	 */
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * Approval hooks behave the same and perform no work.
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
