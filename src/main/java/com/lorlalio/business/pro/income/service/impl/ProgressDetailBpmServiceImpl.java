/*
 * Registers a Spring bean that implements all ten ICommonBusinessService hooks, a before and an
 * after for each of submit, has-BPM-back, in-approval-back, approval and abstaining. Every hook
 * returns CommonResponse.success() without reading its arguments, so the result is the same for
 * any bill id, state or type code, null included.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * The name "progressDetail" differs from "progressDetailService" on ProgressDetailServiceImpl, so
 * both beans live in one context without a name clash.
 */
@Service("progressDetail")
public class ProgressDetailBpmServiceImpl implements ICommonBusinessService {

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

	/**
	 * This hook takes the most arguments of the ten, adding taskId, isEnd, sign and the other map,
	 * and the map is neither read nor changed here.
	 */
	@Override
	public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
			Boolean isEnd, String sign, Map<String, Object> other) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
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
