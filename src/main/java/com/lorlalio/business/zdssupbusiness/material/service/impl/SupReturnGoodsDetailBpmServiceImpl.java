package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Approval hooks registered under the bean name "supReturnGoodsDetail". Every hook returns success
 * and touches no data, so the approval flow proceeds with no checks or side effects.
 */
@Service("supReturnGoodsDetail")
public class SupReturnGoodsDetailBpmServiceImpl implements ICommonBusinessService {

	/**
	 * 提交前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 提交后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterHasBpmBack(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批中驳回前处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long formId, Integer formType, String billCategoryCode, String targetNodeCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long formId, Integer formType, String billCategoryCode) {
		// Approval creates or pushes nothing for this bean.
		return CommonResponse.success();
	}

	/**
	 * 弃审前业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long formId, Integer formType, String billCategoryCode) {
		// Abstaining is allowed here.
		return CommonResponse.success();
	}

	/**
	 * 弃审后业务处理
	 *
	 * @param formId
	 * @param formType
	 * @param billCategoryCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long formId, Integer formType, String billCategoryCode) {
		return CommonResponse.success();
	}
}
