/*
 * Registers, under the bean name "subSettleTemplate", an ICommonBusinessService whose nine
 * workflow hooks each return a success response without reading their arguments. Nothing is stored
 * or changed, so the hooks impose no call order and report no error at any stage. All real work on
 * settlement bills, such as records and mail, is done by the "subSettle" hooks instead.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName SubSettleTemplateBpmServiceImpl
 * @Description 供应商结算清单扩展事件
 **/
@Service("subSettleTemplate")
public class SubSettleTemplateBpmServiceImpl implements ICommonBusinessService {
	// 单据类型api
	@Autowired
	private IBillTypeApi billTypeApi;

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
	 * Receives a sign argument like its counterparts and ignores it.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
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

	/**
	 * Abstaining is allowed here, while the "subSettle" bean returns an error for it.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
