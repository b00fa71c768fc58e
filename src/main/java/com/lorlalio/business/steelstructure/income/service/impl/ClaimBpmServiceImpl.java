/*
 * Runs the claim bill's workflow hooks: most of them just return success, while approval, the
 * check before abstaining and the step after abstaining change data. After approval, a replay bill
 * copies its reply fields onto the main bill it points to and onto that bill's records. Any other
 * bill adds its amounts to its contract's running totals, stamps its commit date and marks its
 * records. Abstaining first asks the bill-type API whether the bill is quoted, then subtracts the
 * same amounts. When the contract's billPushFlag equals 推送成功, each path calls
 * claimService.updateContract and records the outcome in billPushFlag.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.steelstructure.income.bean.ClaimEntity;
import com.lorlalio.business.steelstructure.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.cons.CommonConstants;
import com.lorlalio.business.steelstructure.income.enums.BillPushStatusEnum;
import com.lorlalio.business.steelstructure.income.service.IClaimRecordsService;
import com.lorlalio.business.steelstructure.income.service.IClaimService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name "claim" is what Spring registers these hooks under, so renaming it changes that
 * name.
 */
@Service("claim")
public class ClaimBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The claim, contract-register and claim-record services do every read and write here, and
     * billTypeApi is used only before abstaining.
     */
    @Autowired
    private IClaimService claimService;
    @Autowired
    private IContractRegisterService contractRegisterService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IClaimRecordsService claimRecordsService;

    /**
     * 提交前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No submit-time rule applies to claims, so this hook and the other empty hooks below let
        // the bill pass without touching data.
        return CommonResponse.success();
    }

    /**
     * 提交后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤回]操作前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤回]操作后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * [撤销]操作前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // The sign argument is ignored, like the other arguments of the empty hooks.
        return CommonResponse.success();
    }

    /**
     * 审批前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // billId must name an existing claim whose replay flag is not null, because the flag is
        // unboxed for the == 1 test.
        ClaimEntity claimEntity = claimService.selectById(billId);
        // A replay bill (flag 1) changes no contract totals and only carries its reply data over
        // to the bill named by replayBillId.
        if (claimEntity.getIsReplayBill() == 1) {
            ClaimEntity claimEntityZhu = claimService.selectById(claimEntity.getReplayBillId());
            // The error is returned before any write, so nothing is changed when the main bill is
            // missing.
            if (claimEntityZhu == null) {
                return CommonResponse.error("单据不存在！");
            }
            // All six reply fields go into one wrapper, so they are written in a single update
            // together with the push flag decided below.
            LambdaUpdateWrapper<ClaimEntity> wrapper1 = new LambdaUpdateWrapper<>();
            wrapper1.eq(ClaimEntity::getId, claimEntity.getReplayBillId());
            wrapper1.set(ClaimEntity::getReplyDate, claimEntity.getReplyDate());
            wrapper1.set(ClaimEntity::getReplyStatus, claimEntity.getReplyStatus());
            wrapper1.set(ClaimEntity::getReplyMny, claimEntity.getReplyMny());
            wrapper1.set(ClaimEntity::getReplyTaxMny, claimEntity.getReplyTaxMny());
            wrapper1.set(ClaimEntity::getReplyTax, claimEntity.getReplyTax());
            wrapper1.set(ClaimEntity::getReplyDuration, claimEntity.getReplyDuration());
            // 推送预警
            ContractRegisterEntity contractRegisterEntity1 = contractRegisterService.selectById(claimEntityZhu.getContractId());
            // The push happens only when the main bill's contract carries 推送成功, and the copied
            // reply values are set on the in-memory main bill first so updateContract receives
            // them; for other contracts billPushFlag is left as it is.
            if (BillPushStatusEnum.推送成功.getStatus().equals(contractRegisterEntity1.getBillPushFlag())) {
                claimEntityZhu.setReplyTaxMny(claimEntity.getReplyTaxMny());
                claimEntityZhu.setReplyMny(claimEntity.getReplyMny());
                claimEntityZhu.setReplyTax(claimEntity.getReplyTax());
                claimEntityZhu.setReplyStatus(claimEntity.getReplyStatus());
                // The second argument is true here and after approval, and false after abstaining;
                // the boolean result decides which status goes into billPushFlag.
                boolean pushResult = claimService.updateContract(claimEntityZhu, true);
                if (pushResult == true) {
                    wrapper1.set(ClaimEntity::getBillPushFlag, BillPushStatusEnum.推送成功.getStatus());
                } else {
                    wrapper1.set(ClaimEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
                }
            }
            // The update runs after the push, so the stored push flag matches the push outcome.
            claimService.update(wrapper1);

            // Every record whose claimId is the main bill gets this replay bill's reply status.
            LambdaUpdateWrapper<ClaimRecordsEntity> updateWrapperRecords = new LambdaUpdateWrapper<>();
            updateWrapperRecords.eq(ClaimRecordsEntity::getClaimId, claimEntityZhu.getId());
            updateWrapperRecords.set(ClaimRecordsEntity::getReplyStatus, claimEntity.getReplyStatus());
            claimRecordsService.update(updateWrapperRecords);
        } else {
            // A non-replay bill adds its amounts to the contract's running totals, and every sum
            // below is computed from this single read of the contract row.
            ContractRegisterEntity contractRegisterEntity = contractRegisterService.selectById(claimEntity.getContractId());
            // 累计变更统计
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            // Only one of the three per-type sum pairs grows, chosen by the literal bill type, and
            // any other type changes no per-type sum; for example, type "QZ" with claimMny 250 on
            // sumVisaMny 1000 writes 1250.
            if ("QS".equals(claimEntity.getBillType())) {
                // In each pair the plain sum takes claimMny and the tax sum takes claimTaxMny,
                // both added through MathUtil.safeAdd.
                BigDecimal sumNegotiateMny = MathUtil.safeAdd(contractRegisterEntity.getSumNegotiateMny(), claimEntity.getClaimMny());
                BigDecimal sumNegotiateTaxMny = MathUtil.safeAdd(contractRegisterEntity.getSumNegotiateTaxMny(), claimEntity.getClaimTaxMny());
                wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
                wrapper.set(ContractRegisterEntity::getSumNegotiateMny, sumNegotiateMny);
                wrapper.set(ContractRegisterEntity::getSumNegotiateTaxMny, sumNegotiateTaxMny);
            } else if ("QZ".equals(claimEntity.getBillType())) {
                BigDecimal sumVisaMny = MathUtil.safeAdd(contractRegisterEntity.getSumVisaMny(), claimEntity.getClaimMny());
                BigDecimal sumVisaTaxMny = MathUtil.safeAdd(contractRegisterEntity.getSumVisaTaxMny(), claimEntity.getClaimTaxMny());
                wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
                wrapper.set(ContractRegisterEntity::getSumVisaMny, sumVisaMny);
                wrapper.set(ContractRegisterEntity::getSumVisaTaxMny, sumVisaTaxMny);
            } else if ("SP".equals(claimEntity.getBillType())) {
                BigDecimal sumClaimMny = MathUtil.safeAdd(contractRegisterEntity.getSumClaimMny(), claimEntity.getClaimMny());
                BigDecimal sumClaimTaxMny = MathUtil.safeAdd(contractRegisterEntity.getSumClaimTaxMny(), claimEntity.getClaimTaxMny());
                wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
                wrapper.set(ContractRegisterEntity::getSumClaimMny, sumClaimMny);
                wrapper.set(ContractRegisterEntity::getSumClaimTaxMny, sumClaimTaxMny);
            }
            contractRegisterService.update(wrapper);
            // 累计营业收入统计
            LambdaUpdateWrapper<ContractRegisterEntity> lambda = new LambdaUpdateWrapper<>();
            // The operating totals grow for every non-replay bill whatever its type, so
            // sumOperateMny 5000 plus claimMny 250 writes 5250; these columns differ from the
            // per-type ones, so the earlier update does not affect this result.
            BigDecimal sumOperateMny = MathUtil.safeAdd(contractRegisterEntity.getSumOperateMny(), claimEntity.getClaimMny());
            BigDecimal sumOperateTaxMny = MathUtil.safeAdd(contractRegisterEntity.getSumOperateTaxMny(), claimEntity.getClaimTaxMny());
            lambda.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
            lambda.set(ContractRegisterEntity::getSumOperateMny, sumOperateMny);
            lambda.set(ContractRegisterEntity::getSumOperateTaxMny, sumOperateTaxMny);
            contractRegisterService.update(lambda);

            // The commit date is the approval time, and this wrapper stays open so the push flag
            // can join the same update.
            LambdaUpdateWrapper<ClaimEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(ClaimEntity::getCommitDate, new Date());
            updateWrapper.eq(ClaimEntity::getId, claimEntity.getId());
            // 推送预警
            if (BillPushStatusEnum.推送成功.getStatus().equals(contractRegisterEntity.getBillPushFlag())) {
                // 最新预警
                contractRegisterEntity.setSumOperateTaxMny(sumOperateTaxMny);
                contractRegisterEntity.setSumOperateMny(sumOperateMny);

                // The approved claim itself is pushed with true, the same call used for the main
                // bill of a replay.
                boolean pushResult = claimService.updateContract(claimEntity, true);
                if (pushResult == true) {
                    updateWrapper.set(ClaimEntity::getBillPushFlag, BillPushStatusEnum.推送成功.getStatus());
                } else {
                    updateWrapper.set(ClaimEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
                }
            }

            // Every record of this claim is set to CommonConstants.YSL before the claim row is
            // written.
            LambdaUpdateWrapper<ClaimRecordsEntity> claimRecordsWrapper = new LambdaUpdateWrapper<>();
            claimRecordsWrapper.eq(ClaimRecordsEntity::getClaimId, claimEntity.getId());
            claimRecordsWrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.YSL);
            claimRecordsService.update(claimRecordsWrapper);
            // The claim update runs last and carries the commit date plus, for a contract with
            // 推送成功, the push flag.
            claimService.update(updateWrapper);
        }
        return CommonResponse.success();
    }

    /**
     * 弃审前业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining goes ahead only when the quote check succeeds; on failure its message is
        // passed back unchanged, so the caller sees the reason.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (res.isSuccess()) {
            return CommonResponse.success();
        }
        return CommonResponse.error(res.getMsg());
    }

    /**
     * 弃审后业务处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Reverses the approval's non-replay branch by subtracting the same amounts. For example,
        // 1250 minus claimMny 250 writes 1000. A replay bill never added amounts, so it is skipped.
        ClaimEntity claimEntity = claimService.selectById(billId);
        if (claimEntity.getIsReplayBill() == 1) {
            return CommonResponse.success();
        }
        ContractRegisterEntity contractRegisterEntity = contractRegisterService.selectById(claimEntity.getContractId());
        // 累计变更统计弃审
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        // The same type dispatch as in approval lets each type take back only the sum it added;
        // for example, type "SP" with claimTaxMny 113 on sumClaimTaxMny 339 writes 226.
        if ("QS".equals(claimEntity.getBillType())) {
            // MathUtil.safeSub works on the values read from the contract above, so the result is
            // right only if no other change landed on these sums in between.
            BigDecimal sumNegotiateMny = MathUtil.safeSub(contractRegisterEntity.getSumNegotiateMny(), claimEntity.getClaimMny());
            BigDecimal sumNegotiateTaxMny = MathUtil.safeSub(contractRegisterEntity.getSumNegotiateTaxMny(), claimEntity.getClaimTaxMny());

            wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
            wrapper.set(ContractRegisterEntity::getSumNegotiateMny, sumNegotiateMny);
            wrapper.set(ContractRegisterEntity::getSumNegotiateTaxMny, sumNegotiateTaxMny);
        } else if ("QZ".equals(claimEntity.getBillType())) {
            BigDecimal sumVisaMny = MathUtil.safeSub(contractRegisterEntity.getSumVisaMny(), claimEntity.getClaimMny());
            BigDecimal sumVisaTaxMny = MathUtil.safeSub(contractRegisterEntity.getSumVisaTaxMny(), claimEntity.getClaimTaxMny());

            wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
            wrapper.set(ContractRegisterEntity::getSumVisaMny, sumVisaMny);
            wrapper.set(ContractRegisterEntity::getSumVisaTaxMny, sumVisaTaxMny);
        } else if ("SP".equals(claimEntity.getBillType())) {
            BigDecimal sumClaimMny = MathUtil.safeSub(contractRegisterEntity.getSumClaimMny(), claimEntity.getClaimMny());
            BigDecimal sumClaimTaxMny = MathUtil.safeSub(contractRegisterEntity.getSumClaimTaxMny(), claimEntity.getClaimTaxMny());

            wrapper.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
            wrapper.set(ContractRegisterEntity::getSumClaimMny, sumClaimMny);
            wrapper.set(ContractRegisterEntity::getSumClaimTaxMny, sumClaimTaxMny);
        }
        contractRegisterService.update(wrapper);

        // 累计营业收入统计弃审
        LambdaUpdateWrapper<ContractRegisterEntity> lambda = new LambdaUpdateWrapper<>();
        // The operating totals shrink for every type, just as approval raised them for every type.
        BigDecimal sumOperateMny = MathUtil.safeSub(contractRegisterEntity.getSumOperateMny(), claimEntity.getClaimMny());
        BigDecimal sumOperateTaxMny = MathUtil.safeSub(contractRegisterEntity.getSumOperateTaxMny(), claimEntity.getClaimTaxMny());

        lambda.eq(ContractRegisterEntity::getId, claimEntity.getContractId());
        lambda.set(ContractRegisterEntity::getSumOperateMny, sumOperateMny);
        lambda.set(ContractRegisterEntity::getSumOperateTaxMny, sumOperateTaxMny);
        contractRegisterService.update(lambda);
        // 推送预警
        if (BillPushStatusEnum.推送成功.getStatus().equals(contractRegisterEntity.getBillPushFlag())) {
            // false marks this push as the abstain case, against true after approval.
            boolean pushResult = claimService.updateContract(claimEntity, false);
            if (pushResult) {
                // The flag is rewritten to 未成功推送 only when the push returns true, through
                // saveOrUpdate on the claim loaded above; a failed push leaves billPushFlag
                // unchanged.
                claimEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                claimService.saveOrUpdate(claimEntity);
            }
        }
        // Success is returned whatever the push result, once both contract updates have been
        // issued.
        return CommonResponse.success();
    }
}
