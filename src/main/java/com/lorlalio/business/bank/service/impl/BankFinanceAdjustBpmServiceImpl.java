/*
 * Implements the approval-workflow callbacks for balance-adjustment bills, and only two of them do
 * work. On final approval, afterApprovalProcessor loads the bill and saves one bank flow record
 * built from it. On withdrawal of approval, afterAbstainingProcessor deletes the flow records
 * keyed by that bill. The two are paired through the bill id: the saved flow uses it as both
 * source id and bill id, and the delete matches that same pair.
 */
package com.lorlalio.business.bank.service.impl;

import com.lorlalio.business.bank.bean.BankFinanceAdjustEntity;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.business.bank.service.IBankFinanceAdjustService;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this service under the bean name bankFinanceAdjust, so changing the string
 * changes its bean id.
 */
@Service("bankFinanceAdjust")
public class BankFinanceAdjustBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBankFlowService bankFlowService;
    @Autowired
    private IBankAcctService bankAcctService;
    @Autowired
    private IBankFinanceAdjustService bankFinanceAdjustService;

    /**
     * This hook and the other hooks that only return success let their workflow step pass with no
     * side effects.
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs after final approval and turns the approved adjustment into a bank flow entry.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入终审后回写---" + " billId:" + billId + "  state:" + state);
        // The result is used without a null check, so an unknown billId fails on the next line
        // with a NullPointerException.
        BankFinanceAdjustEntity entity = this.bankFinanceAdjustService.selectById(billId);
        // adjustTrend is unboxed in the comparison below, so a null value also throws a
        // NullPointerException there.
        Integer adjustTrend = entity.getAdjustTrend();
        BankFlowVO flowVO = null;
        // Only the value 1 counts as an increase. Any other number, such as 0 or 2, takes the
        // decrease branch.
        if(1==adjustTrend){
            flowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.余额调增);
            flowVO.setBillDate(entity.getAdjustDate());
            // Source id and bill id are both the adjustment's own id, which is the pair
            // afterAbstainingProcessor later deletes by.
            flowVO.setSourceId(entity.getId());
            flowVO.setBillId(entity.getId());
            // For an increase, the adjusted amount is recorded as money received.
            flowVO.setReceiveMoney(entity.getAdjustMny());
            flowVO.setBillCode(entity.getBillCode());
            flowVO.setOrgId(entity.getOrgId());
            flowVO.setOrgName(entity.getOrgName());
            flowVO.setAccountId(entity.getAccountId());
            flowVO.setAccountName(entity.getAccountName());
            flowVO.setAccountBank(entity.getAccountBank());
            flowVO.setAccountNum(entity.getAccountNum());
            flowVO.setMemo(entity.getMemo());
        }else{
            flowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.余额调减);
            flowVO.setBillDate(entity.getAdjustDate());
            flowVO.setSourceId(entity.getId());
            flowVO.setBillId(entity.getId());
            // For a decrease, the same amount is recorded as money paid out, and the other fields
            // are copied exactly as in the increase branch.
            flowVO.setPayMoney(entity.getAdjustMny());
            flowVO.setBillCode(entity.getBillCode());
            flowVO.setOrgId(entity.getOrgId());
            flowVO.setOrgName(entity.getOrgName());
            flowVO.setAccountId(entity.getAccountId());
            flowVO.setAccountName(entity.getAccountName());
            flowVO.setAccountBank(entity.getAccountBank());
            flowVO.setAccountNum(entity.getAccountNum());
            flowVO.setMemo(entity.getMemo());
        }
        this.bankFlowService.saveFlowVO(flowVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs when approval is withdrawn and undoes the flow written at final approval.
        logger.info("进入弃审后回写---" + " billId:" + billId + "  state:" + state);
        BankFinanceAdjustEntity entity = this.bankFinanceAdjustService.selectById(billId);
        // Passes the loaded entity's id twice to match the sourceId and billId set at approval. An
        // unknown billId makes entity null and throws here.
        this.bankFlowService.delFlowBySource(entity.getId(), entity.getId());
        return CommonResponse.success();
    }
}
