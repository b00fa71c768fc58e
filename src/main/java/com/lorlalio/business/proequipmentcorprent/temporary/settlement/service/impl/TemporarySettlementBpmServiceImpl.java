/*
 * Handles the workflow callbacks for temporary settlement bills, registered as the
 * "temporarySettlement" implementation of ICommonBusinessService. On approval it updates a linked
 * contract, then pushes the settlement to the settlement pool, to target cost (settlement type 1
 * only), to cost detail and to the supplier center, and stores the supplier push result on the
 * bill. Withdrawal is guarded by beforeAbstainingProcessor, which rejects bills that are
 * referenced downstream, signed or not the newest for their contract. afterAbstainingProcessor
 * then undoes the approval steps in the same order and resets the bill's flags. Any failing step
 * throws BusinessException, which stops the steps after it, but this class does not reverse the
 * ones already done.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.TemporarySettlementVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("temporarySettlement")
public class TemporarySettlementBpmServiceImpl implements ICommonBusinessService {

	/**
	 * Used by both back-out hooks to ask the platform whether the bill is referenced downstream.
	 */
	@Autowired
	private IBillTypeApi billTypeApi;

  	@Autowired
  	private ITemporarySettlementService service;

	@Autowired
	private  ITemporaryContractService temporaryContractService;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IExecutionApi executionApi;

	@Autowired
	private ICostDetailApi costDetailApi;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
  		return CommonResponse.success();
	}

  	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
  		return CommonResponse.success();
	}

  	@Override
  	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
		// An unsuccessful response means the bill is referenced, so an error response is returned
		// instead of throwing, which blocks the back-out.
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
		if (!res.isSuccess()){
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}
		return CommonResponse.success();
	}

  	@Override
  	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	@Override
  	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode){
		return CommonResponse.success();
	}

  	@Override
  	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
		// State is an Integer compared with equals, so a null state matches neither code; the
		// method then skips all pushes and still returns success.
		if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) || BillStateEnum.PASSED_STATE.getBillStateCode()
				.equals(state))) {
			logger.info("审批通过业务开始！");
			TemporarySettlementEntity entity = service.selectById(billId);
			TemporarySettlementVO settlementVO = BeanMapper.map(entity, TemporarySettlementVO.class);

			// Only settlement type 1 with a contract moves the contract performance state to "3";
			// afterAbstainingProcessor sets it back to "2" under the same condition.
			if (entity.getContractId() != null && entity.getSettlementType() != null && entity.getSettlementType() == 1){
				TemporaryContractEntity temporaryContractEntity = temporaryContractService.selectById(entity.getContractId());
				temporaryContractEntity.setContractPerformanceState("3");
				temporaryContractService.saveOrUpdate(temporaryContractEntity);
				logger.info("修改合同状态！" + JSONObject.toJSONString(temporaryContractEntity));
			}

			 // The pool push runs for every settlement type and uses the VO mapped from the
			 // entity, not the entity itself.
			 boolean pool = service.pushSettleToPool(settlementVO);

			 if (!pool){
			 	throw new BusinessException("推送结算失败");
			 }

			// Target cost is pushed only for settlement type 1, which is the same condition
			// afterAbstainingProcessor uses to delete it.
			if (entity.getSettlementType() != null && entity.getSettlementType() == 1){
				logger.info("推送目标成本开始");
				CommonResponse<String> response = executionApi.aggPush(service.targetCost(entity));
				logger.info("推送目标成本入参：" + JSONObject.toJSONString(service.targetCost(entity)));
				if (!response.isSuccess()) {
					logger.error("推送目标成本失败: , {}", response.getMsg());
					throw new BusinessException(response.getMsg());
				}
			}

			logger.info("推送成本---");
			//推送成本
			service.costPush(entity);

			// A failed supplier push does not stop approval; the result is kept in billPushFlag so
			// that withdrawal knows whether supplier data must be updated.
			boolean pushFlag = service.pushBillToSupCenter(entity, billTypeCode);
			logger.info("获取推送供方结果--"+pushFlag);

			if (!pushFlag){
				entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
			}else {
				entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
			}

			service.saveOrUpdate(entity, false);

		}

  		return CommonResponse.success();
	}

  	@Override
  	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode){
		//平台上的判断
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
		if (!res.isSuccess()){
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}

		TemporarySettlementEntity entity = service.selectById(billId);
		//判断是否签字
		if (entity.getSignStatus() == 1){
			throw new BusinessException("已签字不能撤回！");
		}

		// Bills without a contract skip this check, so any of them may be withdrawn.
		if (entity.getContractId() != null){
			LambdaQueryWrapper<TemporarySettlementEntity> lambda = new LambdaQueryWrapper<>();
			lambda.eq(TemporarySettlementEntity::getContractId, entity.getContractId());
			lambda.orderByDesc(TemporarySettlementEntity::getCreateTime);
			// Results are sorted newest first by create time and include this bill, so index 0 is
			// the latest settlement on the contract. For example, if bill A was created before
			// bill B on the same contract, withdrawing A throws, and withdrawing B is allowed.
			List<TemporarySettlementEntity> list = service.list(lambda);
			TemporarySettlementEntity settlementEntity = list.get(0);
			if (!entity.getId().equals(settlementEntity.getId())){
				throw new BusinessException("只能撤回最新的结算单！");
				}
			}

		return CommonResponse.success();
	}

  	@Override
  	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode){
		TemporarySettlementEntity entity = service.selectById(billId);

		if (entity.getContractId() != null && entity.getSettlementType() != null && entity.getSettlementType() == 1){
			TemporaryContractEntity contractEntity = temporaryContractService.selectById(entity.getContractId());
			contractEntity.setContractPerformanceState("2");
			temporaryContractService.saveOrUpdate(contractEntity);
			logger.info("修改合同状态！" + JSONObject.toJSONString(contractEntity));
		}

		// Removes the pool entry by bill id, reversing pushSettleToPool from approval.
		boolean pool = service.delSettleFromPool(billId);

		if (!pool){
			throw new BusinessException("弃审推送结算池失败！");
		}

		if (entity.getSettlementType() != null && entity.getSettlementType() == 1){
			List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
			// The total is rebuilt with the same targetCost call used at approval, so aggDel
			// receives the total that aggPush sent.
			ExecutionVO executionVO = service.targetCost(entity);
			totalExecutionVOList.add(executionVO.getTotalVO());
			CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
			logger.info("删除目标成本结果"+JSONObject.toJSONString(response));
			if (!response.isSuccess()){
				throw new BusinessException("目标成本删除失败！");
			}
		}

		logger.info("弃审推送成本---");

		//弃审时删除成本中心之前推送下来的数据
		logger.info("删除成本中心之前的数据-Id---{}", entity.getId());
		// Removes the cost detail that costPush sent for this bill id during approval.
		CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(entity.getId());
		logger.info("结果"+JSONObject.toJSONString(stringCommonResponse));
		if (!stringCommonResponse.isSuccess()){
			throw new BusinessException(stringCommonResponse.getMsg());
		}

		//修改推送供方数据
		if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())){
			CommonResponse<String> commonResponse = service.updatePushBill(entity,billTypeCode);
			logger.info("供方结果" + JSONObject.toJSONString(commonResponse));
			if (!commonResponse.isSuccess()){
				throw new BusinessException(commonResponse.getMsg());
			}
		}

		//修改推送状态
		LambdaUpdateWrapper<TemporarySettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
		// The update targets this bill's id alone. It clears relationFlag to "0" and marks the
		// bill as not pushed, so that a later approval starts from the same state as a new bill.
		updateWrapper.in(BaseEntity::getId, entity.getId());
		updateWrapper.set(TemporarySettlementEntity::getRelationFlag,"0");
		updateWrapper.set(TemporarySettlementEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
		service.update(updateWrapper);

  		// Success is returned only after every reversal above has passed.
  		return CommonResponse.success();
	}
}
