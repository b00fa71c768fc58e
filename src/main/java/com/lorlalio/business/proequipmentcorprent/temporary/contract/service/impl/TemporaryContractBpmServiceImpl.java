/*
 * Handles the approval-workflow callbacks for temporary contracts through the
 * ICommonBusinessService hooks that run around submit, withdraw, approve and abandon-approval.
 * Each active hook loads the contract by billId through ITemporaryContractService, then checks or
 * updates its draft type, file id, signature state and commit fields, and answers with a
 * CommonResponse whose error result stops the step. The withdraw and abandon pre-checks share
 * bpmBackCheck, which blocks the action once signing has left the unsigned state or the platform
 * reports the bill as quoted downstream. Approval pushes the contract before saving it, and
 * abandonment calls pushDelContract.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同审批流程回调
 */
@Service("temporaryContract")
public class TemporaryContractBpmServiceImpl implements ICommonBusinessService {

	/**
	 * This service is the only path used to load, save and push contracts in every callback.
	 */
	@Autowired
	private ITemporaryContractService contractService;

	@Autowired
	private SessionManager sessionManager;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Used only for checkQuote, which reports whether a bill is referenced by downstream business.
	 */
	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * The submit pre-hook always passes, so all submit validation happens in afterSubmitProcessor.
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		TemporaryContractEntity e = contractService.selectById(billId);
		// 非线下签订流程且合同文件不存在时不允许提交
		if (!DraftTypeEnum.线下签订.getCode().toString().equals(e.getDraftType()) && null==e.getContractFileId()) {
			// This branch is reached for any draft type other than offline signing when no
			// contract file id is set. Because equals is called on the constant's string, a null
			// draft type also counts as not offline.
			return CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
		}
		// Commit time and user are taken from the current session and stored with the two-argument
		// saveOrUpdate.
		UserContext userContext = sessionManager.getUserContext();
		e.setCommitDate(new Date());
		e.setCommitUserCode(userContext.getUserCode());
		e.setCommitUserName(userContext.getUserName());
		contractService.saveOrUpdate(e,false);
		return CommonResponse.success("合同审批回调处理成功！");
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		// Withdrawal is guarded by the same signature and downstream-reference checks as
		// abandon-approval.
		return bpmBackCheck(billId, state, billTypeCode);
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		// This hook repeats bpmBackCheck's two checks after withdrawal, but its success response
		// carries no message.
		TemporaryContractEntity contractEntitiy = contractService.selectById(billId);
		// 签章流程已启动时不允许撤回
		if (!SignatureStatusEnum.未签章.getCode().equals(contractEntitiy.getSignatureState())) {
			return CommonResponse.error("当前单据已有签章流程，不能撤回！");
		}
		// A non-success response from checkQuote is read as the bill being referenced, and the
		// withdrawal is refused.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		if (!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}
		return CommonResponse.success();
	}

	/**
	 * The sign argument is ignored, so this hook always succeeds.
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
		// The null check covers only the draft-type branch; the commit-field update, push and save
		// below run after it.
		TemporaryContractEntity contractEntity = contractService.selectById(billId);
		if(contractEntity != null){
			// 线下签订流程审批通过后直接修改为已签章并设置为履约中
			if (DraftTypeEnum.线下签订.getCode().toString().equals(contractEntity.getDraftType())) {
				logger.info("合同id-{}为线下签订直接修改为签章状态并设置为履约中",billId);
				contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
				contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
				// Only the offline path stamps an effective date here, using the time the approval
				// callback ran.
				contractEntity.setEffectiveDate(new Date());
			} else {
				// For other draft types, returning an error here leaves the contract unsaved and
				// unpushed.
				if (null==contractEntity.getContractFileId()) {
					return  CommonResponse.error("请编辑合同文件并保存后再执行此操作！");
				}
			}
		}

		// 已提交状态时设置提交人信息
		if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
			// Commit fields are refreshed only when the callback state equals the committed-state
			// code; any other state keeps the stored values.
			contractEntity.setCommitDate(new Date());
			contractEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
			contractEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
		}
		// The push runs before the save, so it already carries the fields set above; if it throws,
		// the save is never reached.
		contractService.pushContract(BeanMapper.map(contractEntity, TemporaryContractVO.class));
		// This uses the single-argument saveOrUpdate, unlike the two-argument call in
		// afterSubmitProcessor.
		contractService.saveOrUpdate(contractEntity);
		return CommonResponse.success("合同审批回调成功！");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// Abandoning approval is pre-checked exactly like withdrawal.
		return bpmBackCheck(billId, state, billTypeCode);
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		TemporaryContractEntity contractEntitiy = contractService.selectById(billId);
		// No state is checked here: the loaded entity is mapped to a VO and passed to
		// pushDelContract, and success is returned.
		contractService.pushDelContract(BeanMapper.map(contractEntitiy, TemporaryContractVO.class));
		return CommonResponse.success();
	}


	/**
	 * 弃审/撤回前校验当前合同是否存在签章流程及是否被下游业务引用
	 *
	 */
	private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
		// Signature state must equal the 未签章 code. Because equals is called on the enum code, a
		// null signature state also counts as started, and the action is blocked.
		TemporaryContractEntity contractEntity = contractService.selectById(billId);
		// 签章流程已启动时不允许撤回
		if (!SignatureStatusEnum.未签章.getCode().equals(contractEntity.getSignatureState())) {
			return CommonResponse.error("当前单据已有签章流程，不能撤回！");
		}
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		if (!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}
		// Only this shared check returns a named success message; afterHasBpmBack returns a bare
		// success.
		return CommonResponse.success("弃审/撤回前校验回调成功！");
	}
}
