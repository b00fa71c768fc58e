/*
 * Applies an approved settlement bill's amounts to its contract, and takes them back out when the
 * bill is withdrawn, by serving as a handler for the common bill-state workflow hooks. On
 * approval, afterApprovalProcessor adds the bill's settled, tax-inclusive and offset amounts to
 * the contract totals and records cost through the settle service. On withdrawal,
 * beforeAbstainingProcessor first asks the bill-type API whether the bill is quoted elsewhere. It
 * then has callBackContract validate the contract's other settlements and subtract the same
 * amounts, and removes cost data only after that succeeds.
 */
package com.lorlalio.business.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.other.service.IOtherContractService;
import com.lorlalio.business.other.service.IOtherSettleService;
import com.lorlalio.business.utils.MathUtil;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherSettle")
public class OtherSettleBpmServiceImpl implements ICommonBusinessService {


    @Autowired
    private IOtherSettleService settleService;
    @Autowired
    private IOtherContractService contractService;
    @Autowired
    private IBillTypeApi billTypeApi;


    /**
     * The submit, back and before-approval hooks only return success, so those transitions change
     * no contract or cost data.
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
        // Both records are read fresh, so the new totals are computed from the stored contract
        // values rather than from anything passed in.
        OtherSettleEntity settleEntity = settleService.selectById(billId);
        OtherContractEntity contractEntity = contractService.selectById(settleEntity.getContractId());
        //1、更新合同的金额
        //1、1 计算结算的金额
        BigDecimal sumSettleMny = MathUtil.safeAdd(contractEntity.getSumSettleMny(), settleEntity.getSettleMny());
        //1、2 计算结算的含税金额
        BigDecimal sumSettleTaxMny = MathUtil.safeAdd(contractEntity.getSumSettleTaxMny(), settleEntity.getSettleTaxMny());
        //1、3 计算扣款金额
        BigDecimal sumOffsetMny = MathUtil.safeAdd(contractEntity.getSumOffsetMny(), settleEntity.getThisOffsetMny());
        // All totals and the optional finish fields go into one wrapper and are written by a
        // single update call; e.g. a contract SumSettleMny of 100 plus a SettleMny of 30 writes
        // 130.
        LambdaUpdateWrapper<OtherContractEntity> lambda = new LambdaUpdateWrapper<>();
        lambda.set(OtherContractEntity::getSumSettleMny, sumSettleMny);
        lambda.set(OtherContractEntity::getSumSettleTaxMny, sumSettleTaxMny);
        lambda.set(OtherContractEntity::getSumOffsetMny, sumOffsetMny);
        //判断当前结算单的结算类型是完工结算
        String settleType = settleEntity.getSettleType();
        // Only settle type "1" closes the contract, setting isFinish to 1 and contract status to
        // "3"; other types just accumulate amounts.
        if ("1".equals(settleType)) {
            //如果结算类型是完工结算则修改合同的结算状态和合同状态为已完
            lambda.set(OtherContractEntity::getIsFinish, 1);
            //修改合同的状态，合同状态的转换
            lambda.set(OtherContractEntity::getContractStatus, "3");
        }
        // Limits the update to the settlement's own contract row.
        lambda.eq(OtherContractEntity::getId, settleEntity.getContractId());
        // Cost is recorded only after the contract update call has returned.
        contractService.update(lambda);
        //计入费用表
        settleService.processCost(settleEntity);
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // When the quote check fails, its message is returned as an error and neither the contract
        // nor the cost data is touched.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        if (res.isSuccess()) {
            //回写合同
            CommonResponse<String> back = callBackContract(billId);
            // Cost data is deleted only when the contract rollback succeeded; a failure response
            // from callBackContract is returned unchanged.
            if (back.isSuccess())
                //删除费用表对应的数据
                settleService.delCost(billId);
            return back;
        } else
            return CommonResponse.error(res.getMsg());

    }

    /**
     * Refuses withdrawal when another non-deleted settlement of the same contract is neither
     * passed nor committed, or is passed or committed and was created after this bill; otherwise
     * it subtracts this bill's amounts from the contract totals.
     */
    private CommonResponse<String> callBackContract(Long billId) {
        OtherSettleEntity settleEntity = settleService.selectById(billId);
        OtherContractEntity contractEntity = contractService.selectById(settleEntity.getContractId());
        //判段单据是否能够撤回
        LambdaQueryWrapper<OtherSettleEntity> lambdaList = new LambdaQueryWrapper<>();
        lambdaList.eq(OtherSettleEntity::getContractId, settleEntity.getContractId());
        lambdaList.eq(OtherSettleEntity::getDr, 0);
        // Excludes the bill being withdrawn so it cannot block itself.
        lambdaList.ne(OtherSettleEntity::getId, billId);
        List<OtherSettleEntity> list = settleService.list(lambdaList);
        for (OtherSettleEntity otherSettleEntity : list) {
            if (otherSettleEntity.getBillState() == BillStateEnum.PASSED_STATE.getBillStateCode()
                    || otherSettleEntity.getBillState() == BillStateEnum.COMMITED_STATE.getBillStateCode()) {
                // Example: this bill created at time t and a committed one at t+1 gives the error
                // demanding withdrawal in order, while a passed one created before t lets the loop
                // continue.
                if (otherSettleEntity.getCreateTime().getTime() > settleEntity.getCreateTime().getTime())
                    return CommonResponse.error("在此单据之后该合同已存在其它结算单,请依次撤回！");
            } else
                return CommonResponse.error("该合同已存在未生效的结算单,请处理后再撤回！");
        }
        //1、计算结算的金额
        BigDecimal sumSettleMny = MathUtil.safeSub(contractEntity.getSumSettleMny(), settleEntity.getSettleMny());
        //2、计算结算的含税金额
        BigDecimal sumSettleTaxMny = MathUtil.safeSub(contractEntity.getSumSettleTaxMny(), settleEntity.getSettleTaxMny());
        //3、计算扣款金额
        BigDecimal sumOffsetMny = MathUtil.safeSub(contractEntity.getSumOffsetMny(), settleEntity.getThisOffsetMny());
        // Mirrors the approval update in reverse; a contract total of 130 minus a SettleMny of 30
        // writes 100.
        LambdaUpdateWrapper<OtherContractEntity> lambda = new LambdaUpdateWrapper<>();
        lambda.set(OtherContractEntity::getSumSettleMny, sumSettleMny);
        lambda.set(OtherContractEntity::getSumSettleTaxMny, sumSettleTaxMny);
        lambda.set(OtherContractEntity::getSumOffsetMny, sumOffsetMny);
        //判断当前结算单的结算类型是完工结算
        String settleType = settleEntity.getSettleType();
        // Withdrawing a type "1" settlement reopens the contract with isFinish 0 and status "2".
        if ("1".equals(settleType)) {
            //撤回完工结算则恢复合同的结算状态为未完
            lambda.set(OtherContractEntity::getIsFinish, 0);
            //修改合同的状态，合同状态的转换
            lambda.set(OtherContractEntity::getContractStatus, "2");
        }
        lambda.eq(OtherContractEntity::getId, settleEntity.getContractId());
        contractService.update(lambda);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
