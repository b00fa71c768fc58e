/*
 * Runs the workflow callbacks for an outbound rental settlement bill, registered as the bean
 * outRentSettlement. Before submit, before in-approval return and before approval, it loads the
 * bill and its contract and throws if the contract's performance state is frozen or voided. Once
 * approval leaves the bill committed or passed, it terminates the contract for settlement type 1,
 * marks the source rental rows as settled, and for rent harbor type 1 pushes a mapped VO to the
 * receipts API. Abandoning approval first needs no downstream quote, no signature, and the bill
 * must be the contract's newest settlement; afterwards the contract state, rental rows and receipt
 * are put back.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.order.api.IRentReceiptsApi;
import com.lorlalio.business.order.enums.RentReceiptsEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.enums.RentalSettlementStateEnum;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementRentalEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementService;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettlementVO;
import com.lorlalio.business.proequipmentcorpout.rental.service.IOutRentRentalService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outRentSettlement")
public class OutRentSettlementBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IOutRentSettlementService service;
    @Autowired
    private IOutRentContractService contractService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IOutRentRentalService rentRentalService;
    @Autowired
    private ICostDetailApi costDetailApi;
    @Autowired
    private IRentReceiptsApi receiptsApi;

    /**
     * Blocks submission by throwing BusinessException, not by returning an error response; a bill
     * with no contract id skips the check and succeeds.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交前判断合同是否为冻结或作废状态，如果是则提示
        OutRentSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null){
            OutRentContractEntity contractEntity = contractService.selectById(entity.getContractId());
            // The check is written as code.equals(state), so a null performance state on the
            // contract matches neither code and passes.
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) || PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getContractPerformanceState())){
                // The message takes the description from getEnumByCode; the lookup is reached only
                // for the frozen or voided codes that just matched.
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为："+ PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * A failed checkQuote is turned into an error response with a fixed message rather than an
     * exception; the platform's own message is only logged.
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
     * Runs the same frozen-or-voided contract check as beforeSubmitProcessor; the sign argument is
     * not read.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        //判断合同是否为冻结或作废状态，如果是则提示
        OutRentSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null){
            OutRentContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) || PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getContractPerformanceState())){
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为："+ PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Runs the same contract state check a third time, so a contract frozen after submission still
     * stops approval.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批前判断合同是否为冻结或作废状态，如果是则提示
        OutRentSettlementEntity entity = service.selectById(billId);
        if (entity.getContractId() != null){
            OutRentContractEntity contractEntity = contractService.selectById(entity.getContractId());
            if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState()) || PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getContractPerformanceState())){
                throw new BusinessException("合同{" + contractEntity.getContractName() + "},状态为："+ PerformanceStatusEnum.getEnumByCode(contractEntity.getContractPerformanceState()).getDescription() + "不可进行此操作！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Does its work only when state equals the committed or passed code; any other state returns
     * success and changes nothing.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //结算审核通过后修改合同状态，修改源头单据结算状态
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) || BillStateEnum.PASSED_STATE.getBillStateCode().equals(state)){
            logger.info("审批通过业务开始！");
            OutRentSettlementEntity entity = service.selectById(billId);
            // Only settlement type 1 moves the contract to terminated; other types leave the
            // contract state as it is.
            if (entity.getContractId() != null && entity.getSettlementType() == 1){
                OutRentContractEntity rentContractEntity = contractService.selectById(entity.getContractId());
                rentContractEntity.setContractPerformanceState(PerformanceStatusEnum.已终止.getCode());
                contractService.saveOrUpdate(rentContractEntity);
                logger.info("修改合同状态！" + JSONObject.toJSONString(rentContractEntity));
            }
            if (CollectionUtils.isNotEmpty(entity.getRentSettlementRentalList())){
                List<OutRentSettlementRentalEntity> rentalList = entity.getRentSettlementRentalList();
                // Null sourceIds are dropped so only rows linked to a source rental record are
                // updated; if every sourceId is null, an empty id list is passed on.
                List<Long> ids = rentalList.stream().filter(t -> t.getSourceId() != null).map(OutRentSettlementRentalEntity::getSourceId).collect(Collectors.toList());
                rentRentalService.updateRentalSettlementState(ids, RentalSettlementStateEnum.已结算.getCode());
            }

            // The VO is mapped after the contract and rental updates have been issued, so a failed
            // sync below throws after those writes.
            OutRentSettlementVO outRentSettlementVO = BeanMapper.map(entity, OutRentSettlementVO.class);
            logger.info("推送项目方数据outRentSettlementVO：{}", JSONObject.toJSONString(outRentSettlementVO));
            // Only rent harbor type 1 is pushed; the org fields are overwritten with the out-org
            // values and rentType takes the harbor type, so harbor type 1 gives rentType 1.
            if (outRentSettlementVO.getRentHarborType() == 1) {
                //将委托方信息映射到对应字段
                outRentSettlementVO.setOrgId(outRentSettlementVO.getOutOrgId());
                outRentSettlementVO.setOrgName(outRentSettlementVO.getOutOrgName());
                outRentSettlementVO.setOrgCode(outRentSettlementVO.getOutOrgCode());
                //将租赁合同类型映射到对应字段
                outRentSettlementVO.setRentType(outRentSettlementVO.getRentHarborType());
                outRentSettlementVO.setRentTypeName(outRentSettlementVO.getRentHarborTypeName());
                // fastjson's toJSON turns the VO bean into a JSONObject, sent with the contract
                // settlement receipt type name; a failed response becomes a BusinessException
                // carrying its message.
                CommonResponse<String> response = receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(outRentSettlementVO), RentReceiptsEnum.租赁合同结算单.getName());
                if (!response.isSuccess()) {
                    throw new BusinessException(response.getMsg());
                }
            }
        }
        return CommonResponse.success();
    }

    /**
     * The checks run in order: downstream quote (error response), then signature (exception), then
     * newest-bill rule (exception); the first that fails stops the rest.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        OutRentSettlementEntity entity = service.selectById(billId);
        // A sign status of 1 blocks withdrawal outright, whatever the contract.
        if (entity.getSignStatus() == 1){
            throw new BusinessException("已签字不能撤回！");
        }
        if (entity.getContractId() != null){
            // Lists every settlement on the same contract, newest createTime first, so element 0
            // is the latest; the current bill belongs to that contract too.
            LambdaQueryWrapper<OutRentSettlementEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(OutRentSettlementEntity::getContractId, entity.getContractId());
            lambda.orderByDesc(BaseEntity::getCreateTime);
            List<OutRentSettlementEntity> list = service.list(lambda);
            OutRentSettlementEntity settlementEntity = list.get(0);
            // For example, with settlements A (older) and B (newer) on one contract, abandoning A
            // throws and abandoning B passes.
            if (!entity.getId().equals(settlementEntity.getId())){
                throw new BusinessException("只能撤回最新的结算单！");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Reverses afterApprovalProcessor: the contract returns to in performance for type 1, the
     * source rental rows return to unsettled, and the pushed receipt is deleted. Unlike the
     * approval hook, state is not checked here.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OutRentSettlementEntity entity = service.selectById(billId);
        //弃审后，修改合同状态
        if (entity.getContractId() != null && entity.getSettlementType() == 1){
            OutRentContractEntity contractEntity = contractService.selectById(entity.getContractId());
            contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            contractService.saveOrUpdate(contractEntity);
            logger.info("修改合同状态！" + JSONObject.toJSONString(contractEntity));
        }
        if (CollectionUtils.isNotEmpty(entity.getRentSettlementRentalList())){
            List<OutRentSettlementRentalEntity> rentalList = entity.getRentSettlementRentalList();
            List<Long> ids = rentalList.stream().filter(t -> t.getSourceId() != null).map(OutRentSettlementRentalEntity::getSourceId).collect(Collectors.toList());
            rentRentalService.updateRentalSettlementState(ids, RentalSettlementStateEnum.未结算.getCode());
        }

        // Deletes by the bill's own id under the same receipt type name, only for harbor type 1,
        // the one case in which afterApprovalProcessor pushed a receipt.
        if (entity.getRentHarborType()== 1){
            CommonResponse<String> response = receiptsApi.delReceipts(entity.getId(),RentReceiptsEnum.租赁合同结算单.getName());
            if (!response.isSuccess()){
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success();
    }
}
