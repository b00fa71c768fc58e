/*
 * Hooks the settlement bill into the bill-state workflow under the bean name purchaseSettlement.
 * Before submit, approval and in-approval withdrawal it blocks bills whose contract is in the 已冻结
 * or 已解除 performance state. After approval it may seal the contract, marks the contract pool
 * settled, and pushes the bill to the settlement pool and then to the supplier center, storing the
 * supplier result on the bill. Withdrawal after approval reverses these steps in the same order.
 * Only an unsigned bill that is its contract's newest may be withdrawn. Each hook reloads the bill
 * by id, keeping no state between calls.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementService;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurchaseSettlementVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseSettlement")
public class PurchaseSettlementBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPurchaseContractService contractService;

    /**
     * Loads settlement bills and carries out the contract-pool, settlement-pool and
     * supplier-center side effects these hooks trigger.
     */
    @Autowired
    private IPurchaseSettlementService service;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Rejects submission when the linked contract's performance state code equals that of 已冻结 or
     * 已解除; the message names the contract and the state's description. A bill with a null contract
     * id passes unchecked.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseSettlementEntity entity = service.selectById(billId);
        if(entity.getContractId() != null){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if(PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(contractEntity.getContractPerformanceState())){
                throw new BusinessException("合同{"+contractEntity.getContractName()+"},状态为："+PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription()+"不可进行此操作！");
            }
        }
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

    /**
     * Same contract-state guard as submission, applied when a bill is withdrawn during approval;
     * the sign argument is not consulted.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        PurchaseSettlementEntity entity = service.selectById(billId);
        if(entity.getContractId() != null){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if(PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(contractEntity.getContractPerformanceState())){
                throw new BusinessException("合同{"+contractEntity.getContractName()+"},状态为："+PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription()+"不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Same contract-state guard again, so a contract that entered 已冻结 or 已解除 after submission
     * still stops approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseSettlementEntity entity = service.selectById(billId);
        if(entity.getContractId() != null){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if(PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(contractEntity.getContractPerformanceState())){
                throw new BusinessException("合同{"+contractEntity.getContractName()+"},状态为："+PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription()+"不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Runs the post-approval side effects; a settlement-pool failure throws BusinessException,
     * while a supplier-center failure only sets the push flag, so approval still completes.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        logger.info("审批通过业务开始！");
        PurchaseSettlementEntity entity = service.selectById(billId);
        PurchaseSettlementVO settlementVO = BeanMapper.map(entity, PurchaseSettlementVO.class);
        // Only bills with signature type 1 seal the contract by setting its state to 已封账; other
        // types leave the contract state unchanged.
        if(entity.getContractId() != null && entity.getSignatureType() == 1){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            contractEntity.setContractPerformanceState(PerformanceStatusEnum.已封账.getCode());
            contractService.saveOrUpdate(contractEntity);
            logger.info("修改合同状态！"+ JSONObject.toJSONString(contractEntity));
        }
        // The contract pool is marked settled before the settlement-pool push, and the pool must
        // accept the bill before the supplier center is tried.
        service.updateContractPoolSettle(settlementVO,true);
        boolean pool = service.pushSettleToPool(settlementVO);
        if (!pool) {
            throw new BusinessException("推送结算池失败");
        }
        Boolean pushFlag = service.pushBillToSupCenter(entity, billTypeCode);

        logger.info("获取推送供方结果--"+pushFlag);

        // For example, a push returning false stores 未成功推送's status, so withdrawal later skips the
        // supplier recall, which runs only for 推送成功.
        if(!pushFlag){
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }else{
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        service.updateById(entity);
        return CommonResponse.success("审批通过逻辑操作完成");
    }

    /**
     * Blocks withdrawal of a signed bill (sign status 1) and, for a bill tied to a contract, of
     * any bill but that contract's most recently created settlement.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseSettlementEntity entity = service.selectById(billId);
        if(entity.getSignStatus() == 1){
            throw new BusinessException("已签字不能撤回！");
        }
        if(entity.getContractId() != null){
            // Lists the contract's settlements newest first by create time; the list holds this
            // bill too. Example: with A created before B on one contract, withdrawing A fails
            // because B comes first, while withdrawing B passes.
            LambdaQueryWrapper<PurchaseSettlementEntity> lambda = new LambdaQueryWrapper();
            lambda.eq(PurchaseSettlementEntity::getContractId, entity.getContractId());
            lambda.orderByDesc(PurchaseSettlementEntity::getCreateTime);
            List<PurchaseSettlementEntity> list = service.list(lambda);
            PurchaseSettlementEntity settlementEntity=list.get(0);
            if(!entity.getId().equals(settlementEntity.getId())){
                throw new BusinessException("只能撤回最新的结算单！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Undoes approval: restores a signature-type-1 contract to 履约中, clears the contract pool's
     * settled mark and removes the bill from the settlement pool, throwing if removal fails.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseSettlementEntity entity = service.selectById(billId);
        if(entity.getContractId() != null && entity.getSignatureType() ==1){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            contractService.saveOrUpdate(contractEntity);
            logger.info("修改合同状态！"+ JSONObject.toJSONString(contractEntity));
        }
        // Passes false where approval passed true, pairing this call with the one in
        // afterApprovalProcessor.
        service.updateContractPoolSettle(BeanMapper.map(entity, PurchaseSettlementVO.class),false);

        boolean pool = service.delSettleFromPool(billId);
        if (!pool) {
            throw new BusinessException("弃审推送结算池失败！");
        }
        // The supplier recall runs only when the stored flag shows a successful push; a bill whose
        // push failed at approval skips it.
        if(BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            logger.info("供方撤回---");
            logger.info("该结算单状态---{}", entity.getSettlementType());

            CommonResponse<String> response = service.updatePushBill(entity, billTypeCode);
            // On success the flag is reset to 未成功推送's status and saved; a failed recall throws
            // BusinessException, leaving the flag as it was.
            if (response.isSuccess()) {
                entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                service.updateById(entity);
                logger.info("供方撤回成功---" + JSONObject.toJSONString(entity));
            }else{
                throw new BusinessException("弃审推送供方失败！");
            }
        }

        return CommonResponse.success();
    }
}
