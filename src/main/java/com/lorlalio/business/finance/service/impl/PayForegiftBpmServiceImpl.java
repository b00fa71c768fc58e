/*
 * Handles workflow callbacks for foregift payment bills, registered as the bean "payForegift".
 * Approval only stamps the approve time. Withdrawal is vetoed when a later application, or a bill
 * outside bill states 1 and 3, exists for the same contract and organization. Once withdrawn, the
 * bill's payment, approval and return fields are cleared in one saveOrUpdate, then its foregift
 * records, payment records and bank flows are deleted.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payForegift")
public class PayForegiftBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPayForegiftService service;

    @Autowired
    private IPayForegiftRecordService recordService;

    @Autowired
    private IPayRecordService payRecordService;

    @Autowired
    private IBankFlowService bankFlowService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Writes only the approve time, through a wrapper keyed by id. No amounts are written back to
     * other bills.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        LambdaUpdateWrapper<PayForegiftEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PayForegiftEntity::getId, id);
        //审批通过时间
        updateWrapper.set(PayForegiftEntity::getApproveTime, new Date());
        service.update(updateWrapper);
        return CommonResponse.success("回调处理成功！");
    }

    /**
     * Uses the same two checks, in the same order, as the contract payment callbacks, but with no
     * prepayment check. The first failure is returned.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        PayForegiftEntity entity = service.selectById(id);
        if (!validateApproveTime(entity)) {
            return CommonResponse.error("该合同在本组织下非最新付款申请，不能撤回!");
        }
        if (!validateEffective(entity)) {
            return CommonResponse.error("该合同在本组织下存在未生效付款申请，不能撤回!");
        }
        return CommonResponse.success("校验通过");
    }

    /**
     * The entity is reset and saved first, and the related rows, matched by payapply_id, are
     * removed afterwards.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        PayForegiftEntity entity = service.selectById(id);
        //更新付款单
        entity.setPayMny(null);
        entity.setPayStatus(1);
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        //审批通过时间
        entity.setApproveTime(null);
        //申请累计返还金额
        entity.setReturnMny(null);
        //剩余应返还金额
        entity.setSurplusReturnMny(null);
        service.saveOrUpdate(entity);
        logger.info("进入审批后回写---" + " entity:" + entity);
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        recordService.remove(wrapper, false);
        payRecordService.remove((Wrapper) new QueryWrapper().eq("payapply_id", id));
        bankFlowService.delFlowBySource(null, id);
        return CommonResponse.success("回调处理成功！");
    }

    /**
     * True only when no bill for this contract and organization has a bill_state other than 1 and
     * 3. This bill itself is included in the query.
     */
    private boolean validateEffective(PayForegiftEntity entity) {
        Long contractId = entity.getContractId();
        //组织id
        Long orgId = entity.getOrgId();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", orgId);
        wrapper.ne("bill_state", 1);
        wrapper.ne("bill_state", 3);
        List<PayForegiftEntity> list = service.list(wrapper);
        if (list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when no bill for this contract and organization has a later apply_time. Equal
     * times do not block.
     */
    private boolean validateApproveTime(PayForegiftEntity entity) {
        Long contractId = entity.getContractId();
        //组织id
        Long orgId = entity.getOrgId();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", orgId);
        wrapper.gt("apply_time", entity.getApplyTime());
        List<PayForegiftEntity> list = service.list(wrapper);
        if (list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
