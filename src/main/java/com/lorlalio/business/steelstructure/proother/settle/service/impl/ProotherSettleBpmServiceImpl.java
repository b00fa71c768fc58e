/*
 * Handles workflow callbacks for settlement bills on contracts. Most hooks just return success.
 * afterApprovalProcessor stamps dates and the committer, pushes the bill to the settlement pool,
 * stores the push result, saves the bill, pushes cost and, for settle type 1, pushes target cost.
 * beforeHasBpmBack and beforeAbstainingProcessor both run bpmBackCheck. It runs blocking checks
 * first, then undoes the pool, cost, contract-status and target-cost effects of the earlier
 * approval.
 */
package com.lorlalio.business.steelstructure.proother.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.steelstructure.proother.settle.service.IProotherSettleService;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("prootherSettle")
public class ProotherSettleBpmServiceImpl implements ICommonBusinessService {

	private final Logger logger = LoggerFactory.getLogger(getClass());


	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IProotherSettleService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProotherContractService contractService;

	/**
	 * Joined directly to the frontend path in afterApprovalProcessor with no separator added, so
	 * the configured value must supply any trailing slash itself.
	 */
	@Value("${common.env.base-host}")
	private String BaseHost;

	@Autowired
	private ITemplateCategoryApi templateCategoryApi;

	@Autowired
	private IExecutionApi executionApi;

	/**
	 * The submit, in-approval-back and before-approval hooks do nothing and always succeed; the
	 * real work is in the approval, take-back and abstain hooks.
	 */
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
		// Take-back runs the same checks and undo steps as abstaining, so both paths reverse the
		// approval identically.
		return bpmBackCheck(billId, state, billTypeCode);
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

	@Transactional(rollbackFor = Exception.class)
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// The effective date is set to now on every approval callback, whatever the state passed
		// in.
		ProotherSettleEntity prootherSettleEntity = service.selectById(billId);
		if (prootherSettleEntity != null) {
			prootherSettleEntity.setEffectiveDate(new Date());
		}

		// Commit stamps are filled only for the committed state, using the user from the current
		// session.
		if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
			UserContext userContext = sessionManager.getUserContext();
			prootherSettleEntity.setCommitDate(new Date());
			prootherSettleEntity.setCommitUserCode(userContext.getUserCode());
			prootherSettleEntity.setCommitUserName(userContext.getUserName());
		}
		// A true push result maps to the 推送成功 status and false to 未成功推送, so the stored flag shows
		// whether the pool holds this bill.
		boolean poolRes = service.pushSettleToPool(BeanMapper.map(prootherSettleEntity, SettleVO.class));
		prootherSettleEntity.setPushPoolFlag(poolRes ? BillPushStatusEnum.推送成功.getStatus() : BillPushStatusEnum.未成功推送.getStatus());
		// The save comes after the dates and push flag are set, so they persist together before
		// cost is pushed.
		service.saveOrUpdate(prootherSettleEntity, false);
		service.costPush(prootherSettleEntity);

		//推送并保存目标成本
		if(prootherSettleEntity.getSettleType() == 1){
			if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())||
					state.equals(BillStateEnum.PASSED_STATE.getBillStateCode())) {
				// For a bill with id 42 the link is BaseHost followed by the card path ending in
				// "card?id=42".
				String linkUrl = BaseHost + "ejc-proother-frontend/#/settleList/card?id=" + prootherSettleEntity.getId();
				ExecutionVO executionVO = service.targetCost(BeanMapper.map(prootherSettleEntity, SettleVO.class),linkUrl);
				logger.info("目标成本推送数据"+ JSON.toJSONString(executionVO));
			}
			return CommonResponse.success("完工结算终审回调成功！");
		}
		return CommonResponse.success("过程结算终审回调成功！");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return bpmBackCheck(billId, state, billTypeCode);
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * <p>
	 * 弃审  退回前校验
	 * </p>
	 */
	private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){

		// The checks run in order: the bill exists, it is not quoted downstream, no other
		// unapproved settle exists on the contract, it is the newest settle, and, for non-type-1
		// bills, no completion settle exists. Any failure returns an error before any undo step
		// runs.
		logger.info("完工单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
		ProotherSettleEntity prootherSettleEntity = service.selectById(billId);
		if (prootherSettleEntity == null) {
			return CommonResponse.error("查询不到该单据信息！");
		}

		//校验 系统单据档案是否已经被引用
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		// An unsuccessful checkQuote response is treated as a downstream reference, and the
		// platform message is replaced with this bill's own error.
		if (!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
		}

		//校验同合同下是否有其他未审批的结算单
		LambdaQueryWrapper<ProotherSettleEntity> settleLambda = new LambdaQueryWrapper<>();
		// Looks at other settles on the same contract, excluding this bill.
		settleLambda.eq(ProotherSettleEntity::getContractId, prootherSettleEntity.getContractId());
		settleLambda.ne(BaseEntity::getId, billId);
		//已提交、审批通过的不考虑
		settleLambda.and(c -> c.notIn(ProotherSettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
		// Any such settle outside the passed and committed states blocks the rollback. The message
		// names the first result's settle type, or nothing if that type is null.
		List<ProotherSettleEntity> resultList = service.list(settleLambda);
		if (resultList.size() > 0 && null != resultList.get(0)) {
			String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
			return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");

		}

		//	获取最新结算单
		QueryParam param = new QueryParam();
		// Sorting by create_time descending puts the newest settle on the contract first. Only
		// that one is compared, so the rollback is allowed only when this bill is the latest. An
		// empty list skips the check.
		param.getParams().put("contract_id", new Parameter("eq", prootherSettleEntity.getContractId()));
		param.getOrderMap().put("create_time", "desc");
		List<ProotherSettleEntity> settleList = service.queryList(param);
		logger.info("查询过程结算信息：contractId-" + prootherSettleEntity.getContractId());
		if (CollectionUtils.isNotEmpty(settleList) && null != settleList.get(0)) {
			logger.info("查询最新的过程结算结果：{}", JSONObject.toJSONString(settleList.get(0), SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));

			ProotherSettleEntity processSettle = settleList.get(0);
			logger.info("nodeSettle.id-" + processSettle.getId());
			logger.info("billId-" + billId);
			if (!processSettle.getId().equals(billId)) {
				return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
			}
		}

		// Any completion-type settle on the contract, in any state, blocks rolling back a
		// non-type-1 bill.
		if (prootherSettleEntity.getSettleType() != 1) {
			//过程结算回调校验合同下结算是否有完工结算
			LambdaQueryWrapper<ProotherSettleEntity> lambda = new LambdaQueryWrapper<>();
			lambda.eq(ProotherSettleEntity::getContractId, prootherSettleEntity.getContractId());
			lambda.eq(ProotherSettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
			long resultCount = service.count(lambda);
			logger.info("查询最终结算信息：contractId-" + prootherSettleEntity.getContractId());
			logger.info("查询最终结算结果：resultCount-" + resultCount);
			if (resultCount > 0) {
				return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
			}
		}

		//从结算池中删除推送池数据
		if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(prootherSettleEntity.getBillState()) ||
				BillStateEnum.COMMITED_STATE.getBillStateCode().equals(prootherSettleEntity.getBillState())
				) {
			// A blank result means the pool deletion succeeded, and any other text is the failure
			// reason shown to the user. Only passed or committed bills are removed from the pool.
			String unPushRes = service.delSettleFromPool(prootherSettleEntity.getId());
			if (!StringUtils.isBlank(unPushRes)){
				logger.error("将过程结算单-{}从结算池删除失败！", JSONObject.toJSONString(prootherSettleEntity));
				return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
			}
			// The flag is changed only in memory here and is persisted by the saveOrUpdate before
			// the target-cost deletion.
			prootherSettleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
		}

		// Cost deletion is pushed only when the relation flag is exactly "1".
		if("1".equals(prootherSettleEntity.getRelationFlag())){
			service.costDeletePush(prootherSettleEntity);
		}

		//完工结算弃审前回调合同状态
		if (prootherSettleEntity.getSettleType() == 1) {
			// Rolling back a completion settle reopens its contract: the contract is loaded by id
			// and its performance status is set back to 履约中.
			logger.info("完工结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(prootherSettleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
			QueryParam qq = new QueryParam();
			qq.getParams().put("id", new Parameter("eq", prootherSettleEntity.getContractId()));
			// The first element of the id-filtered list is taken as the contract.
			List<ProotherContractEntity> contractEntities = contractService.queryList(qq, false);
			contractEntities.get(0).setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());

			logger.info("======完工结算弃审前回调,修改合同状态为履约中======,{}", JSONObject.toJSONString(contractEntities.get(0)));
			contractService.saveOrUpdate(contractEntities.get(0), false);
		}

		//删除目标成本
		service.saveOrUpdate(prootherSettleEntity, false);
		// The target-cost payload is rebuilt from the bill with an empty link, and only its total
		// VO is sent to aggDel for deletion.
		List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
		ExecutionVO executionVO = service.targetCost(BeanMapper.map(prootherSettleEntity, SettleVO.class),"");
		totalExecutionVOList.add(executionVO.getTotalVO());
		logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
		CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
		// A failed deletion throws a BusinessException instead of returning an error response as
		// the earlier checks do.
		if (!response.isSuccess()) {
			throw new BusinessException("目标成本删除失败," + response.getMsg());
		}
		return CommonResponse.success("弃审/撤回前校验回调成功！");
	}
}
