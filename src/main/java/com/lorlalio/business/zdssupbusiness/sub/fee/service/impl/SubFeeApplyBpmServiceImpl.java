/*
 * Workflow hooks for the "subFeeApply" bill, called by the shared bill-state framework around
 * submit, approval, rollback and abstaining. Most hooks just return success. Abstaining is refused
 * with an error. After approval, the bill is reloaded and tagged, given running totals for its
 * contract, and pushed out. It is then saved together with the push outcome.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.service.impl;

import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdssupbusiness.sub.fee.service.ISubFeeApplyService;
import com.lorlalio.business.zdssupbusiness.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subFeeApply")
public class SubFeeApplyBpmServiceImpl implements ICommonBusinessService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Handles every data step after approval: loading the bill, querying contract totals, pushing
	 * and updating.
	 */
	@Autowired
	private ISubFeeApplyService service;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String tenantId) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String tenantId) {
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
		// Reloads the stored bill so the fields set below are applied to its current saved values.
		SubFeeApplyEntity entity = service.selectById(id);

		entity.setApplyType(PlanConstant.APPLY_TYPE_UN_PROJECT.toString());
		entity.setSourceType(PlanConstant.SOURCE_TYPE_SUPPLIER);
		// Totals are looked up by the bill's contract, so the figures span other bills on the same
		// contract.
		SubFeeApplyVO subFeeApplyVO = service.querySumMny(entity.getContractId());
		entity.setSumApplyMny(ComputeUtil.nullToZero(subFeeApplyVO.getSumApplyMny()));
		// Running total including this bill. For example, a prior sum of 300 plus this bill's 50
		// gives 350.
		entity.setSumApplyMnyEndThis(ComputeUtil.safeAdd(subFeeApplyVO.getSumApplyMny(), entity.getApplyMny()));
		// 推送单据至供方中央，返回sourceId
		Long sourceId = service.pushBillToSupCenter(entity);
		logger.info("获取推送供方结果--" + sourceId);
		// A null result marks the push as failed. Approval still completes and the bill is saved
		// with a null sourceId.
		if (sourceId == null) {
			entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
		} else {
			entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
		}
		entity.setSourceId(sourceId);
		// One update writes the type, totals, push flag and sourceId together.
		service.updateById(entity);
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		// Returning an error here stops the framework from undoing an approval of this bill.
		return CommonResponse.error("该单据不允许弃审！");
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}
}
