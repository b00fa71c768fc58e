/*
 * Workflow hook bean named riskresult that replies to each before and after callback of
 * ICommonBusinessService with CommonResponse.success() and performs no work. Since no method reads
 * its arguments or holds state, repeated or reordered callbacks always give the same success
 * result.
 */
package com.lorlalio.business.airisk.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

@Service("riskresult")
public class RiskresultBpmServiceImpl  implements ICommonBusinessService{
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterSubmitProcessor(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeHasBpmBack(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterHasBpmBack(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	/**
	 * Receives workflowInstId in addition to id, version and bill number, and leaves it unused
	 * like all the other arguments.
	 */
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer version, String billNum, String workflowInstId) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}

	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer version, String billNum) {
		return CommonResponse.success();
	}
}
