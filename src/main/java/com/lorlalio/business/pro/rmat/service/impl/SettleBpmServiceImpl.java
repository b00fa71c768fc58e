/*
 * Workflow callbacks for settlement bills, where every hook except the approval and abstain ones
 * returns success without doing anything. On approval, the bean stamps the committer and
 * terminates the contract for a final settlement. It then marks the source bills as settled and
 * pushes the bill to the settlement pool, target cost, contract income, supplier center and cost
 * services. Commit data and push flags are gathered in one update wrapper applied at the end.
 * Abstaining is allowed only for the newest bill of a contract with no open bills, and afterwards
 * undoes those steps and saves the entity with its changed flags.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.enums.UpdateLevelEnum;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.pro.rmat.bean.RestituteEntity;
import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.business.pro.rmat.bean.SettleLeaseEntity;
import com.lorlalio.business.pro.rmat.bean.SettleLoseEntity;
import com.lorlalio.business.pro.rmat.bean.SettleRepairEntity;
import com.lorlalio.business.pro.rmat.bean.SettleScrapEntity;
import com.lorlalio.business.pro.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.pro.rmat.enums.SettleEnum;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.service.ILoseService;
import com.lorlalio.business.pro.rmat.service.IRentCalculateService;
import com.lorlalio.business.pro.rmat.service.IRestituteService;
import com.lorlalio.business.pro.rmat.service.ISettleService;
import com.lorlalio.business.pro.rmat.vo.SettleVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材租赁合同结算单
 *
 */
@Service("settle")
public class SettleBpmServiceImpl implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private ISettleService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IRentCalculateService calculateService;

	@Autowired
	private IRestituteService restituteService;

	@Autowired
	private ILoseService loseService;

	@Autowired
	private IContractService contractService;

	@Autowired
	private IExecutionApi executionApi;

	@Autowired
	private ICostDetailApi costDetailApi;


	/**
	 * Hooks up to beforeApprovalProcessor accept every transition unconditionally; only approval
	 * and abstain carry settlement logic.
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

		// The bill is loaded first because its contract id, settle type and child line lists drive
		// every later step.
		SettleEntity settleEntity = service.selectById(billId);
		//更新结算单提交人信息
		UserContext userContext = sessionManager.getUserContext();
		// Nothing set on this wrapper is written until service.update at the end, so an exception
		// from the target-cost push leaves the commit fields and push flags unwritten.
		LambdaUpdateWrapper<SettleEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(SettleEntity::getId, billId);
		wrapper.set(SettleEntity::getCommitDate, new Date());
		wrapper.set(SettleEntity::getCommitUserCode, userContext.getUserCode());
		wrapper.set(SettleEntity::getCommitUserName, userContext.getUserName());
		//审批通过改变合同状态

		ContractEntity contractEntity = contractService.getById(settleEntity.getContractId());

		//判断结算单类型：如果是最终结算，则审批通过后，合同履约状态要设置为已终止
		if(Objects.equals(settleEntity.getSettleType(),"1")) {
			// Settle type "1" is taken as the final settlement here; other types leave the
			// contract's performance status untouched.
			contractEntity.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
			contractService.saveOrUpdate(contractEntity);
		}
		//审批通过，更新相应的计算单，修该结算状态
		writeSettleFlag(settleEntity, 1);
		//推送结算池
		Boolean poolRes = service.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
		// This pool flag is provisional: it is overwritten after the contract push below.
		if (poolRes) {
			wrapper.set(SettleEntity::getPushPoolFlag, BillPushStatusEnum.推送成功.getStatus());
		} else {
			wrapper.set(SettleEntity::getPushPoolFlag, BillPushStatusEnum.未成功推送.getStatus());
		}

		//最终结算 推送成本
		if(Objects.equals(SettleEnum.最终结算.getCode(), settleEntity.getSettleType())){
			// Only the final settlement type from SettleEnum builds and pushes a target-cost
			// record; a failed response is logged and thrown, which aborts the rest of approval.
			ExecutionVO executionVO = service.targetFinishCost(settleEntity);
			CommonResponse<String> response = executionApi.aggPush(executionVO);
			logger.info("推送目标成本入参：" +  JSONObject.toJSONString(executionVO));
			if(!response.isSuccess()){
				logger.error("推送目标成本失败: , {}", response.getMsg());
				throw new BusinessException(response.getMsg());
			}
		}
		//修改合同收入金额
		Boolean poolPushResult = service.pushContract(BeanMapper.map(settleEntity, SettleVO.class), UpdateLevelEnum.更新非空字段.getLevelCode(), true);
		// The final pool flag needs both pushes: pool true with contract false gives the failure
		// status, and only true with true gives success.
		if(poolPushResult && poolRes) {
			wrapper.set(SettleEntity::getPushPoolFlag, BillPushStatusEnum.推送成功.getStatus());
		}else {
			wrapper.set(SettleEntity::getPushPoolFlag, BillPushStatusEnum.未成功推送.getStatus());
		}
		// A supplier push failure is only logged and recorded in billPushFlag; approval still
		// succeeds.
		Boolean pushResult = service.pushBillToSupCenter(settleEntity);
		if(pushResult) {
			wrapper.set(SettleEntity::getBillPushFlag, BillPushStatusEnum.推送成功.getStatus());
		} else {
			logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.周转材租赁合同结算单.getName(), billId);
			wrapper.set(SettleEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
		}
		//推送成本
		logger.info("推送成本---");
		// costPush runs before the wrapper update, and its outcome has no effect on the stored
		// flags.
		service.costPush(settleEntity);
		service.update(wrapper);
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
    		// Acts as a pre-check only: it reads the contract's settlement bills newest first and
    		// throws instead of returning an error response.
    		SettleEntity entity = service.selectById(billId);
    		//校验 当前合同存在非审批通过的单据，不能撤回/弃审
			LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
			wrapper.eq(SettleEntity::getContractId, entity.getContractId());
			wrapper.orderByDesc(SettleEntity::getCreateTime);
			List<SettleEntity> list = service.list(wrapper);
			// Any bill of the contract in a state other than 1 or 3 blocks the action, whichever
			// bill it is.
			long count = list.stream().filter(e -> e.getBillState().intValue() != 1 && e.getBillState().intValue() != 3).count();
			if (count > 0){
				throw new BusinessException("当前单据存在非审批通过的单据，不能撤回/弃审！");
			}
			// With bills A (newest) and B on a contract, abstaining B throws because list.get(0)
			// is A; an empty list skips the check.
			if (ListUtil.isNotEmpty(list) && !Objects.equals(list.get(0).getId(), billId)){
				throw new BusinessException("只能撤回/弃审最新一期的结算单！");
			}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		//判断是否被引用
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		// A failed reference check returns an error response before any data is changed, unlike
		// the later failures, which throw.
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		if (!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}

		SettleEntity entity = service.selectById(billId);
		//弃审  改变合同履约状态
		LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
		// The contract goes back to performing regardless of settle type, whereas approval only
		// changed it for type "1".
		updateWrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.履约中.getCode());
		updateWrapper.eq(ContractEntity::getId, entity.getContractId());
		contractService.update(updateWrapper);
		//删除结算池数据
		writeSettleFlag(entity, 0);
		// Pool removal, contract-income reversal, the push-flag changes and relationFlag below all
		// alter the in-memory entity, which saveOrUpdate writes at the end.
		boolean unPushRes = service.delSettleFromPool(entity.getId());
		if (unPushRes) {
			entity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
		} else {
			logger.error("将结算单-{}从结算池删除失败！", entity);
		}

		//弃审修改合同收入金额
		Boolean poolPushResult = service.pushContract(BeanMapper.map(entity, SettleVO.class), UpdateLevelEnum.更新非空字段.getLevelCode(), false);
		if(poolPushResult && !unPushRes){
			entity.setPushPoolFlag(BillPushStatusEnum.推送成功.getStatus());
		}else {
			entity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
		}

		//如果是最终结算，弃审要删除目标成本
		if(Objects.equals(entity.getSettleType(),"1")) {
			// For settle type "1", the target-cost record is rebuilt with targetFinishCost and
			// only its total part is sent for deletion.
			List<TotalExecutionVO> totalExecutionVOList = new ArrayList<TotalExecutionVO>();
			ExecutionVO executionVO = service.targetFinishCost(entity);
			totalExecutionVOList.add(executionVO.getTotalVO());
			CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
			if(!response.isSuccess()){
				throw new BusinessException("目标成本删除失败！");
			}
			logger.info("删除目标成本 成功---");
		}

		// The supplier copy is deleted only if the earlier push succeeded; on failure an error
		// response is returned before saveOrUpdate, so the entity's changed flags are not stored.
		if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
			//结算单删除推送供应商
			boolean pushResult = service.delPushBill(entity);
			if (!pushResult) {
				return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
			}else{
				entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
			}
		}
		//删除成本
		logger.info("删除成本---");
		// updateCostDetail is called with 0 for this bill id; a failed response throws with the
		// service's message.
		CommonResponse<String> stringCommonResponse = costDetailApi.updateCostDetail(entity.getId(), 0);
		logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
		if(!stringCommonResponse.isSuccess()){
			throw new BusinessException(stringCommonResponse.getMsg());
		}
		// relationFlag "0" is stored together with the flags through the single saveOrUpdate call.
		entity.setRelationFlag("0");
		//修改单据状态
		service.saveOrUpdate(entity);
		return CommonResponse.success();
	}


	/**
	 根据结算单，更新引用的计算单、退赔单、赔偿单中结算状态
	 *
	 	settleFlag:0-取消结算状态；
	 		1-结算状态；
	 */
	public void writeSettleFlag(SettleEntity entity, Integer settleFlag) {
		//更新计算单结算状态
		List<Long> leaseIdsList = new ArrayList<>();
		// Each lease line's sourceId is the id of a RentCalculateEntity row, going by the update
		// below.
		List<SettleLeaseEntity> leaseList = entity.getLeaseList();
		if (ListUtil.isNotEmpty(leaseList)) {
			leaseIdsList.addAll(leaseList.stream().map(SettleLeaseEntity::getSourceId).collect(Collectors.toList()));
		}
		// Each update is skipped when no ids were collected, so a bill without lines of a kind
		// issues no query for that kind.
		if (ListUtil.isNotEmpty(leaseIdsList)) {
			LambdaUpdateWrapper<RentCalculateEntity> leaseWrapper = new LambdaUpdateWrapper<>();
			leaseWrapper.set(RentCalculateEntity::getSettleFlag, settleFlag);
			leaseWrapper.in(RentCalculateEntity::getId, leaseIdsList);
			calculateService.update(leaseWrapper);
		}

		//更新退赔单结算状态
		List<Long> restituteIdsList = new ArrayList<>();
		// Repair and scrap lines both point at RestituteEntity rows, so their source ids are
		// merged into one list and updated together; duplicates just land in the same IN clause.
		List<SettleRepairEntity> repairList = entity.getRepairList();
		if (ListUtil.isNotEmpty(repairList)) {
			restituteIdsList.addAll(repairList.stream().map(SettleRepairEntity::getSourceId).collect(Collectors.toList()));
		}
		List<SettleScrapEntity> scrapList = entity.getScrapList();
		if (ListUtil.isNotEmpty(scrapList)) {
			restituteIdsList.addAll(scrapList.stream().map(SettleScrapEntity::getSourceId).collect(Collectors.toList()));
		}
		if (ListUtil.isNotEmpty(restituteIdsList)) {
			LambdaUpdateWrapper<RestituteEntity> restituteWrapper = new LambdaUpdateWrapper<>();
			restituteWrapper.set(RestituteEntity::getSettleFlag, settleFlag);
			restituteWrapper.in(RestituteEntity::getId, restituteIdsList);
			restituteService.update(restituteWrapper);
		}
		//更新赔偿单结算状态
		List<SettleLoseEntity> loseList =  entity.getLoseList();
		// Lose lines map to LoseEntity rows and get the same flag, 1 on approval and 0 on abstain.
		List<Long> loseIdsList = new ArrayList<>();
		if(ListUtil.isNotEmpty(loseList)){
			loseIdsList.addAll(loseList.stream().map(SettleLoseEntity::getSourceId).collect(Collectors.toList()));
		}
		if (ListUtil.isNotEmpty(loseIdsList)) {
			LambdaUpdateWrapper<LoseEntity> loseWrapper = new LambdaUpdateWrapper<>();
			loseWrapper.set(LoseEntity::getSettleFlag, settleFlag);
			loseWrapper.in(LoseEntity::getId, loseIdsList);
			loseService.update(loseWrapper);
		}
	}
}
