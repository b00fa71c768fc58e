/*
 * Approval-workflow hooks for contract payment applications, registered as the "payContract" bean.
 * Submit and pre-approval hooks always succeed. Approval stamps the approve time and pushes each
 * linked settlement's applied amount into the matching business module, which is chosen by
 * contract type. Before a withdrawal, checks run against other bills of the same contract and org,
 * and against the prepayment offsets held by the module. After a withdrawal, the cumulative
 * amounts are reversed and the payment fields are reset.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.api.ISettlementApi;
import com.lorlalio.business.equipment.vo.SettlementVO;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.sub.vo.SubSettleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payContract")
public class PayContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPayContractService service;

    @Autowired
    private IPayContractSettleService settleService;

    @Autowired
    private ISubContractForPayApi subApi;

    @Autowired
    private IEquipmentContractApi equipmentApi;

    @Autowired
    private ISettlementApi equipmentSettleApi;

    @Autowired
    private IMaterialSettlementApi materialApi;

    /**
     * Accepts every submission without checks; the two hooks below do the same.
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billStr) {
        // The cumulative write-back runs before the save, so the settlement totals are updated
        // even though the result of writeBackSumApplyMny is ignored.
        PayContractEntity entity = service.selectById(billId);
        entity.setApproveTime(new Date());
        writeBackSumApplyMny(billId, entity, true);
        //更新主表
        service.saveOrUpdate(entity);
        logger.info("进入审批后回写--- entity:" + entity);
        return CommonResponse.success("回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The checks run in order and return the first failing message, so a later bill is
        // reported before a referenced one.
        PayContractEntity entity = service.selectById(billId);
        if(!validateApproveTime(entity)){
            return CommonResponse.error("该合同已存在后续审批单据,不能弃审!");
        }
        if(!validateEffective(entity)){
            return CommonResponse.error("该支出单据数据已被引用，不可进行撤回操作!");
        }
        // The prepayment-offset check applies only when fee type is 1 and pay status is 2; every
        // other bill skips it.
        if (entity.getFeeType() == 1) {
            if(entity.getPayStatus() == 2 && !validatePrepayMny(entity)){
                return CommonResponse.error("该合同付款申请已被结算单预付款抵扣引用,不能弃审!");
            }
        }
        return CommonResponse.success("校验通过");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Both reversals read the entity's current amounts, so they must run before payMny is
        // cleared below.
        PayContractEntity entity = service.selectById(billId);
        //减少累计付款金额
        service.writeBackSumPayMny(billId, entity, false);
        //减少累计申请金额
        writeBackSumApplyMny(billId, entity, false);

        // Returns the bill to an unpaid state (status 1) with no approve or confirm time, so a
        // later approval stamps a fresh time.
        entity.setPayMny(null);
        entity.setPayStatus(1);
        entity.setApproveTime(null);
        entity.setConfirmTime(null);
        service.saveOrUpdate(entity);
        logger.info("进入审批后回写--- entity:" + entity);
        return CommonResponse.success("回调处理成功！");
    }


    //审批通过:true 弃审:false
    public boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean state) {
        // Reads every settlement row attached to this application through payapply_id; with no
        // rows, no module is called.
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            // On withdrawal the amount is negated by subtracting it from zero, so an applied 300
            // is sent as -300 and the module's cumulative total drops by 300.
            BigDecimal applyMny = state ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(new BigDecimal(0), settleEntity.getBodyApplyMny());
            // Keyed by settlement id, so a later row with the same id overwrites the earlier
            // amount.
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
        }
        //判断业务类型 分包商对外付款申请
        if (entity.getContractType() == 1) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                //累计申请金额
                subApi.updateSubSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //设备采购对外付款申请
        if (entity.getContractType() == 2) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updatePurchaseSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //设备租赁对外付款申请
        if (entity.getContractType() == 3) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //材料采购合同对外付款申请
        if (entity.getContractType() == 4) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                materialApi.updateSettlementBillAlreadyApplyAmount(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //分包商对内付款申请
        if (entity.getContractType() == 5) {

        }
        // Returns true in every case, including when no branch matched.
        return true;
    }

    //校验编制审批单据是否已存在后续单据
    private boolean validateEffective(PayContractEntity entity) {
        Long contractId = entity.getContractId();
        // Blocks a withdrawal when any bill for the same contract and org has a bill_state other
        // than 1 or 3.
        QueryWrapper<PayContractEntity> wrapper = new QueryWrapper<PayContractEntity>();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", entity.getOrgId());
        wrapper.ne("bill_state", 1);
        wrapper.ne("bill_state", 3);
        List<PayContractEntity> list = service.list(wrapper);
        if (!list.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean validateApproveTime(PayContractEntity entity) {
        Long contractId = entity.getContractId();
        // Confirm time takes precedence over approve time as the reference point for this bill.
        Date approveTime = entity.getConfirmTime() != null ? entity.getConfirmTime() : entity.getApproveTime();
        QueryWrapper<PayContractEntity> wrapper = new QueryWrapper<PayContractEntity>();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", entity.getOrgId());
        // Any bill of the same contract and org approved after that reference time makes the check
        // fail.
        wrapper.gt("approve_time", approveTime);
        List<PayContractEntity> list = service.list(wrapper);
        if (!list.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean validatePrepayMny(PayContractEntity entity) {
        Long contractId = entity.getContractId();
        Long orgId = entity.getOrgId();
        QueryWrapper<PayContractEntity> wrapper = new QueryWrapper<PayContractEntity>();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", orgId);
        // Reads every bill for the contract and org, including this one, since the query does not
        // exclude it.
        List<PayContractEntity> list = service.list(wrapper);
        BigDecimal sumPrepayMny = null;
        for (PayContractEntity data : list) {
            if (data.getFeeType() == 1) {
                // Only fee type 1 bills count toward the prepaid total, accumulated with
                // MathUtil.safeAdd from an initial null.
                sumPrepayMny = MathUtil.safeAdd(sumPrepayMny, data.getPayMny());
            }
        }
        BigDecimal sumOffsetMny = null;
        //判断业务类型 分包商对外付款申请校验预付款抵扣金额
        if(entity.getContractType() == 1) {
            // Each module is queried by contract id and org for its total prepayment offset. A
            // failed response fails the whole check rather than being treated as zero.
            CommonResponse<SubSettleVO> settleResponse = subApi.getSubSettleById(contractId, orgId);
            // If the call fails, the check does not pass.
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        if(entity.getContractType() == 2) {
            CommonResponse<SettlementVO> settleResponse = equipmentSettleApi.getPurchaseSettlementById(contractId, orgId);
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        if(entity.getContractType() == 3) {
            CommonResponse<SettlementVO> settleResponse = equipmentSettleApi.getRentSettlementById(contractId, orgId);
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        if(entity.getContractType() == 4) {
            CommonResponse<BigDecimal> materialResponse = materialApi.getTotalOffsetAmountByContractIdAndOrgId(contractId, orgId);
            if(materialResponse.isSuccess()) {
                sumOffsetMny = materialResponse.getData();
            } else {
                return false;
            }
        }
        // Type 5 looks up no offset, so sumOffsetMny stays null here, as it does for any unlisted
        // type.
        if(entity.getContractType() == 5){

        }
        // A missing payMny counts as zero, so such a bill never exceeds the remaining balance
        // unless that balance is negative.
        BigDecimal prepayMny = entity.getPayMny() != null ? entity.getPayMny() : new BigDecimal(0);
        // Fails when this bill's prepayment exceeds the prepaid total minus the offsets already
        // used. For example, prepaid bills of 100 and 50 (this one is 50) with 120 offset leave
        // 30, and 50 > 30 blocks the withdrawal.
        if (prepayMny.compareTo(MathUtil.safeSub(sumPrepayMny, sumOffsetMny)) > 0) {
            logger.info("prepayMny:" + prepayMny + "> sumPrepayMny:" + sumPrepayMny + " - sumOffsetMny:" + sumOffsetMny);
            return false;
        }
        return true;
    }
}
