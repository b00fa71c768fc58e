/*
 * Runs the workflow hooks for a settlement bill. The submit, approval and in-approval-back guards
 * load the bill and its contract, and they throw when the contract's performance status is
 * PerformanceStatusEnum.已冻结 or 已解除. When the bill is approved, the contract is sealed, contract
 * settlement totals are updated, and the bill is pushed to the settlement pool, to target cost, to
 * the supplier center and to cost. The outcome of the supplier push is stored on the bill. When
 * approval is abstained, the bill must pass the reference, signature and newest-bill checks, and
 * then those effects are undone using the stored push flag.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementService;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The bean name is the key under which this handler is registered in the Spring context, and it is
 * separate from the other settlement handlers below.
 */
@Service("promaterialSettlement")
public class PromaterialSettlementBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used by both abstain-side guards to ask the platform whether another bill already references
     * this one.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * The settlement service that does the real work: lookups, pool updates, target cost, supplier
     * push and cost push.
     */
    @Autowired
    private IPromaterialSettlementService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The path handed to updatePushBill when a bill already pushed to the supplier center has to
     * be withdrawn during abstain.
     */
    private final String DEL_BILL_SERVER_URL ="/ejc-supbusiness-web/openapi/settlement/delSettlement";
    @Autowired
    private IPromaterialContractService contractService;

    /**
     * No separator is inserted before the frontend path in afterApprovalProcessor, so the
     * configured host must supply any trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    @Autowired
    private IExecutionApi executionApi;

    /**
     * The guard throws a BusinessException instead of returning an error response, and a bill with
     * no contract id always passes.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialSettlementEntity entity = service.selectById(billId);
        // Bills without a contract have no performance status to check, so they go straight to
        // success.
        if (entity.getContractId() != null) {
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(promaterialContractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(promaterialContractEntity.getPerformanceStatus())){
                // The message shows the contract name and the status description found through
                // getEnumByCode, so the user can see why the action was refused.
                throw new BusinessException("合同{"+promaterialContractEntity.getContractName()+"},状态为："+ PerformanceStatusEnum.getEnumByCode(promaterialContractEntity.getPerformanceStatus()).getDescription()+"不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * When the platform reports the bill as referenced, this returns an error response rather than
     * throwing, so the caller receives the message.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This applies the same frozen or terminated contract guard as beforeSubmitProcessor, here
     * before the bill is sent back during approval.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        PromaterialSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null) {
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(promaterialContractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(promaterialContractEntity.getPerformanceStatus())){
                throw new BusinessException("合同{"+promaterialContractEntity.getContractName()+"},合同状态为："+ PerformanceStatusEnum.getEnumByCode(promaterialContractEntity.getPerformanceStatus()).getDescription()+"不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * This applies the same contract-status guard once more, before an approval step is accepted.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null) {
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(promaterialContractEntity.getPerformanceStatus()) ||
                    PerformanceStatusEnum.已解除.getCode().equals(promaterialContractEntity.getPerformanceStatus())){
                throw new BusinessException("合同{"+promaterialContractEntity.getContractName()+"},合同状态为："+ PerformanceStatusEnum.getEnumByCode(promaterialContractEntity.getPerformanceStatus()).getDescription()+"不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 审批通过后处理：更新合同状态、推送结算池、目标成本及供方
     *
     * @param billId       单据id
     * @param state        单据状态
     * @param billTypeCode 单据类型编码
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The approval effects run only for the committed or passed state codes. For any other
        // state the method returns success and changes nothing.
        if (!(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(state))) {
            return CommonResponse.success();
        }
        logger.info("审批通过业务开始！");
        PromaterialSettlementEntity entity = service.selectById(billId);
        // This VO copy is the one given to the pool updates. Target cost later receives a separate
        // mapping of the same entity.
        PromaterialSettlementVO promaterialSettlementVO = BeanMapper.map(entity, PromaterialSettlementVO.class);
        List<FlowVO> flowVOS = new ArrayList<FlowVO>();
        List<Long> ids = new ArrayList<Long>();
        logger.info("该结算单状态---{}", entity.getSettlementType());
        //结算类型为0且合同属性为proMaterial-2时不处理子表
        Boolean flag = true;
        if (entity.getSettlementType() == 0 && "proMaterial-2".equals(entity.getContractPropertyCode())){
            flag = false;
        }
        // Each detail row adds its reconciliation detail id when one is present, and adds a FlowVO
        // when its stored tax price differs from its tax price.
        if(CollectionUtils.isNotEmpty(entity.getSettlementDetailList()) && flag){
            logger.info("子表信息处理开始！" + JSONObject.toJSONString(entity.getSettlementDetailList()));
            for(PromaterialSettlementDetailEntity detail : entity.getSettlementDetailList()){
                if (detail.getReconciliationDetailId() != null) {
                    ids.add(detail.getReconciliationDetailId());
                }

                // A null price counts as zero. Example: a store price of 10.00 with a null tax
                // price compares as 10.00 against 0 and produces a FlowVO.
                BigDecimal storeTaxPrice = detail.getStoreTaxPrice() == null ? BigDecimal.ZERO : detail.getStoreTaxPrice();
                BigDecimal taxPrice = detail.getTaxPrice() == null ? BigDecimal.ZERO : detail.getTaxPrice();

                // compareTo ignores scale, so 10.0 and 10.00 count as equal and produce no FlowVO.
                if (storeTaxPrice.compareTo(taxPrice) != 0) {
                    FlowVO flowVO = new FlowVO();
                    flowVOS.add(flowVO);
                }
            }

        }
        // Only a bill with signature type 1 and a contract seals that contract, by setting it to
        // 已封账 and saving it.
        if (entity.getContractId() != null && entity.getSignatureType() == 1) {
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.已封账.getCode());
            contractService.saveOrUpdate(promaterialContractEntity);
            logger.info("修改合同状态！" + JSONObject.toJSONString(promaterialContractEntity));
        }
        //修改合同结算累计量
        service.updateContractPoolSettle(promaterialSettlementVO, true);
        // The pool push runs after the contract totals have been updated, and a false result
        // aborts the rest of the approval by throwing.
        boolean pool = service.pushSettleToPool(promaterialSettlementVO);


        if (!pool) {
            throw new BusinessException("推送结算池失败");
        }
        // The link depends on two things: settlement type 0 uses settlementList and any other type
        // uses concreteSettlementList, and a contract id that is null or 0 selects
        // settlementNoCard. Because the enclosing check already requires a non-null id, NoCard is
        // reached here only when the id is 0. Example: type 1, contract 5, bill 42 gives BaseHost
        // plus ejc-steelstructure-frontend/#/concreteSettlementList/settlementCard?id=42.
        String linkUrl;
        if (entity.getSignatureType() != null && entity.getSignatureType() == 1 && entity.getContractId() != null) {
            if (entity.getSettlementType() == 0) {
                if (null == entity.getContractId() || 0 == entity.getContractId()) {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/settlementList/settlementNoCard?id=" +
                            entity.getId();
                } else {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/settlementList/settlementCard?id=" +
                            entity.getId();
                }
            } else {
                if (null == entity.getContractId() || 0 == entity.getContractId()) {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/concreteSettlementList/settlementNoCard?id=" +
                            entity.getId();
                } else {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/concreteSettlementList/settlementCard?id=" +
                            entity.getId();
                }
            }
            // Target cost receives a fresh VO, the link and the settlement type. Its returned
            // ExecutionVO is only logged.
            ExecutionVO executionVO = service.targetCost(
                    BeanMapper.map(entity, PromaterialSettlementVO.class),
                    linkUrl, entity.getSettlementType());
            logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        }
        // The push result becomes the bill's push flag. afterAbstainingProcessor later withdraws
        // from the supplier center only when this flag reads 推送成功.
        Boolean pushFlag = service.pushBillToSupCenter(entity, billTypeCode);
        logger.info("获取推送供方结果--" + pushFlag);
        if (!pushFlag) {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        // The bill has to be saved here so the push flag persists. The cost push runs last, on the
        // entity that has just been updated.
        service.updateById(entity);
        service.costPush(entity);

        return CommonResponse.success("审批通过逻辑操作完成");
    }

    /**
     * Three checks run in this order: a downstream reference returns an error, a signed bill
     * throws, and a bill that is not the newest of its contract and settlement type throws.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res2 = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res2.isSuccess() + "----" + res2.getMsg());
        if (!res2.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        PromaterialSettlementEntity entity = service.selectById(billId);
        // A sign status of 1 blocks the withdrawal outright, even when no other bill references
        // this one.
        if (entity.getSignStatus() == 1) {
            throw new BusinessException("已签字不能撤回！");
        }
        if (entity.getContractId() != null) {
            // This collects every settlement with the same contract and settlement type, newest
            // createTime first, so element 0 is the most recently created one.
            LambdaQueryWrapper<PromaterialSettlementEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(PromaterialSettlementEntity::getContractId, entity.getContractId());
            lambda.eq(PromaterialSettlementEntity::getSettlementType, entity.getSettlementType());
            lambda.orderByDesc(PromaterialSettlementEntity::getCreateTime);
            List<PromaterialSettlementEntity> list = service.list(lambda);
            PromaterialSettlementEntity promaterialSettlementEntity = list.get(0);
            // The comparison is by id. Example: with bills 7 and then 9 created for one contract
            // and type, only bill 9 can be abstained.
            if (!entity.getId().equals(promaterialSettlementEntity.getId())) {
                throw new BusinessException("只能撤回最新的结算单！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null && entity.getSignatureType() == 1) {
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            contractService.saveOrUpdate(promaterialContractEntity);
            logger.info("修改合同状态！" + JSONObject.toJSONString(promaterialContractEntity));
        }
        //修改合同结算累计量
        service.updateContractPoolSettle(BeanMapper.map(entity, PromaterialSettlementVO.class), false);
        logger.info("删除调差单---");
        // A pool deletion that fails throws, so the supplier withdrawal and the relation-flag
        // reset are not reached.
        boolean pool = service.delSettleFromPool(billId);
        if (!pool) {
            throw new BusinessException("弃审推送结算池失败！");
        }
        // Withdrawal happens only when the approval-time push succeeded. A failed response throws
        // with the returned message.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            logger.info("供方撤回---");
            logger.info("该结算单状态---{}", entity.getSettlementType());
            CommonResponse<String> response = service.updatePushBill(entity, billTypeCode, this.DEL_BILL_SERVER_URL);
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
            // Resetting the flag and saving it means that a later abstain of the same bill does
            // not call the supplier withdrawal again.
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.updateById(entity);
            logger.info("供方撤回成功---" + JSONObject.toJSONString(entity));
        }
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算Id---{}", entity.getId());
        // The update touches only this bill's row and sets its relation flag to "0".
        LambdaUpdateWrapper<PromaterialSettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(PromaterialSettlementEntity::getId, entity.getId());
        updateWrapper.set(PromaterialSettlementEntity::getRelationFlag, "0");
        service.update(updateWrapper);

        return CommonResponse.success();
    }

}
