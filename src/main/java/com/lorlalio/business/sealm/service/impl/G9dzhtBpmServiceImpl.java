package com.lorlalio.business.sealm.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean name "g9dzht" must stay unique among Spring beans. Every callback here returns success
 * without reading the bill, so no workflow step is ever blocked and no data changes.
 */
@Service("g9dzht")
public class G9dzhtBpmServiceImpl implements ICommonBusinessService {

	/**
	 * 提交回调(操作按钮：提交)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// Returning success here lets submission go ahead for any billId and state, including ones
		// that do not exist.
		return CommonResponse.success();
	}

	/**
	 * 提交回调(操作按钮：提交)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 撤回回调(流程发起人操作按钮：撤回)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 撤回回调(流程发起人操作按钮：撤回)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回回调(流程审批人操作按钮：驳回)
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @param sign 回调标识
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		// The sign flag is ignored, so every kind of rejection is accepted the same way.
		return CommonResponse.success();
	}

	/**
	 * 审批回调(流程审批人操作按钮：审批)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批回调(流程审批人操作按钮：审批)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// Nothing is written after final approval, so the bill's own fields keep whatever values
		// were set before approval.
		return CommonResponse.success();
	}

	/**
	 * 弃权回调(流程审批人操作按钮：弃权)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 弃权回调(流程审批人操作按钮：弃权)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

}
