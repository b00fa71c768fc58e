/*
 * Registered as the "account" bill-state handler, this class supplies workflow hooks for account
 * bills. Most hooks only return success. After approval, the account's material settlement amount
 * is added to its contract's running total. After the abstaining step, the same amount is
 * subtracted, so the pair cancels out when the stored amount is unchanged.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.AccountEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.service.IAccountService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("account")
public class AccountBpmServiceImpl implements ICommonBusinessService {

	/**
	 * Reads the account bill by its id to get the amount and the contract id.
	 */
	@Autowired
	private IAccountService accountService;

	/**
	 * Writes the contract's accumulated material settlement total.
	 */
	@Autowired
	private IContractRegisterService contractRegisterService;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// Returns success without checks, as every hook here does except the two that update the
		// contract.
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

	/**
	 * 审批通过后，更新合同累计材料结算金额=原累计材料结算金额+本次材料结算金额
	 * @param billId
	 * @param state
	 * @param billTypeCode
	 * @return
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// The new total is computed by the database from the stored value in a single update. The
		// write targets the contract by the account's contractId.
		AccountEntity accountEntity = accountService.selectById(billId);
		LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
		// A null amount becomes zero, so the update leaves the total unchanged instead of writing
		// NULL, since SQL arithmetic with NULL yields NULL.
		BigDecimal materialSettleMny = accountEntity.getMaterialSettleMny() == null ? BigDecimal.ZERO : accountEntity.getMaterialSettleMny();
		// The amount goes into the wrapper's parameter map and is bound through #{} in the SQL
		// below, not concatenated into it. For example, a stored 1000 plus 250 gives 1250; a
		// stored NULL becomes 0 and gives 250.
		wrapper.getParamNameValuePairs().put("materialSettleMny", materialSettleMny);
		wrapper.eq(BaseEntity::getId, accountEntity.getContractId())
				.setSql("sum_material_settle_mny = IFNULL(sum_material_settle_mny, 0) + #{ew.paramNameValuePairs.materialSettleMny}");
		contractRegisterService.update(wrapper);
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// Mirrors afterApprovalProcessor but subtracts the amount. For example, 1250 minus 250
		// gives 1000, while a stored NULL gives -250.
		AccountEntity accountEntity = accountService.selectById(billId);
		LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
		// As on approval, a null amount is treated as zero so the subtraction leaves the total
		// unchanged.
		BigDecimal materialSettleMny = accountEntity.getMaterialSettleMny() == null ? BigDecimal.ZERO : accountEntity.getMaterialSettleMny();
		wrapper.getParamNameValuePairs().put("materialSettleMny", materialSettleMny);
		wrapper.eq(BaseEntity::getId, accountEntity.getContractId())
				.setSql("sum_material_settle_mny = IFNULL(sum_material_settle_mny, 0) - #{ew.paramNameValuePairs.materialSettleMny}");
		contractRegisterService.update(wrapper);
		return CommonResponse.success();
	}
}
