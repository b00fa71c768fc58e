/*
 * Workflow hooks for budget bills, registered as budget, whose only real work is guarding
 * withdrawal. Before a budget is withdrawn it is rejected if it records a downstream use or if the
 * platform's bill type API reports it as quoted; every other hook returns success unconditionally.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("budget")
public class BudgetBpmServiceImpl implements ICommonBusinessService {

	/**
	 * Records the platform's answer to the quote check.
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBudgetService budgetService;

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

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 校验是否被引用
	 * @param billId
	 * @param state
	 * @param billTypeCode
	 * @return
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// Precondition: the budget with billId exists, as getUseId is called on it directly.
		BudgetEntity budgetEntity = budgetService.selectById(billId);
		// A useId of 5 blocks withdrawal here; null or 0 falls through to the platform check, so
		// the local field is tried first and the remote call is skipped when it already decides.
		if(budgetEntity.getUseId() != null && budgetEntity.getUseId() > 0L) {
			return CommonResponse.error("单据被下游单据引用,暂不允许撤回");
		}
		// The platform decides by bill type code and bill id; on failure its message is passed
		// back unchanged so the caller sees the platform's reason.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
		logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
		if(res.isSuccess()){
			return CommonResponse.success();
		}else
			return CommonResponse.error(res.getMsg());
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

}
