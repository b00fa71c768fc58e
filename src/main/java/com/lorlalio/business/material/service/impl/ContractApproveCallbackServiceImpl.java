/*
 * Handles workflow callbacks for material contracts. Each callback reloads the contract by id,
 * changes it or checks it, and returns a CommonResponse; an error response returned before
 * abstaining stops that step. After submit, the commit time and the current session user are
 * stamped and saved. After approval, the effective date is stamped. Before abstaining, contracts
 * not tied to a project must pass an org-scope check, and then every contract must pass the
 * bill-type quote check.
 */
package com.lorlalio.business.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资合同工作流审批回调实现类。
 */
@Service("materialContract")
public class ContractApproveCallbackServiceImpl implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IMaterialContractService materialContractService;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IOrgApi orgApi;

	/**
	 * 提交之后，更新合同表中的提交时间和提交人
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long orderId, Integer billState, String billTypeCode) {
		// The result is used without a null check, so a contract with this orderId must exist.
		MaterialContractEntity e = materialContractService.selectById(orderId);
		// The user code and name are read from this context, so the callback needs a logged-in
		// session.
		UserContext userContext = sessionManager.getUserContext();
		// The commit date is the server clock at the moment the callback runs.
		e.setCommitDate(new Date());
		e.setCommitUserCode(userContext.getUserCode());
		e.setCommitUserName(userContext.getUserName());
		materialContractService.saveOrUpdate(e);
		return CommonResponse.success("回调处理成功！");
	}
	/**
	 * 审批通过之后，更新合同的生效时间
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long orderId, Integer state, String billTypeCode) {
		MaterialContractEntity e = materialContractService.selectById(orderId);
		e.setEffectiveDate(new Date());
		// Saved through the two-argument overload, unlike the one-argument save used after submit.
		materialContractService.saveOrUpdate(e,false);
		return CommonResponse.success("回调处理成功！");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long orderId, Integer newBillState, String billTypeCode) {
		// getDependOnProject() is called with equals, so the value must be non-null here.
		MaterialContractEntity e = this.materialContractService.selectById(orderId);

		// A contract not tied to a project (dependOnProject other than "1") can only be abstained
		// from its own org or one above it. The contract org's inner code must start with the current
		// org's inner code: "001002" starts with "001", so that is allowed.
		if(!e.getDependOnProject().equals("1")) {
			// Each org lookup is checked with isSuccess before getData is used; a failed lookup
			// returns an error and blocks the abstain.
			CommonResponse<OrgVO> contractOrg = orgApi.getOneById(e.getOrgId());
			if(!contractOrg.isSuccess()) {
				logger.error("弃审失败，获取合同【{}】所属组织信息失败: 【{}】", orderId, contractOrg.getMsg());
				return CommonResponse.error("弃审失败，获取合同所属组织信息失败！");
			}

			// The current org comes from the invocation context, not from the contract or the
			// session user.
			CommonResponse<OrgVO> curOrg = orgApi.getOneById(InvocationInfoProxy.getOrgId());
			if(!curOrg.isSuccess()) {
				logger.error("弃审失败，获取获取当前用户【{}】所属组织信息失败: 【{}】", InvocationInfoProxy.getOrgId(), curOrg.getMsg());
				return CommonResponse.error("弃审失败，获取当前用户登录组织信息失败！");
			}

			//校验合同所属组织组织一级编码是否属于当前组织一级下组织，不属于不可弃审
			if(!contractOrg.getData().getInnerCode().startsWith(curOrg.getData().getInnerCode())) {
				return CommonResponse.error("当前集采合同编制组织是【" + e.getOrgName() + "】, 不可弃审！");
			}
		}


		// Reached directly for contracts tied to a project, or after the org prefix check passes.
		logger.info("物资合同单据【billId-{}】,【billTypeCode-{}】执行弃审前校验！", orderId, billTypeCode);
		//校验下游单据引用规则
		CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, orderId);
		logger.info("物资合同单据【billId-{}】,【billTypeCode-{}】校验被下游单据引用结果：{}", orderId, billTypeCode, JSONObject.toJSONString(resp));
		// A failure message from checkQuote goes back to the caller unchanged, so the caller sees
		// the reason the bill-type API gives.
		if (!resp.isSuccess()) {
			logger.info("物资合同单据【billId-{}】,【billTypeCode-{}】执行弃审操作校验结束，未通过校验，原因：{}", orderId, billTypeCode, resp.getMsg());
			return CommonResponse.error(resp.getMsg());
		}

		// Success lets the abstain proceed.
		return CommonResponse.success("回调处理成功！");
	}
}
