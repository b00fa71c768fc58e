/*
 * Supplies the ICommonBusinessService callbacks for the bill-state framework under the bean name
 * changemaintargetdetail. Each of its nine hooks, covering submit, approval, abstain and the two
 * back steps, returns CommonResponse.success() without reading id, state or billTypeCode. As a
 * result, every transition of this bill type gets a success reply and no side effects from this
 * class.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * This bean name differs from changemaintargetdetailService, the data service for the same entity,
 * so the two beans can be registered side by side.
 */
@Service("changemaintargetdetail")
public class ChangemaintargetdetailBpmServiceImpl implements ICommonBusinessService {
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
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
