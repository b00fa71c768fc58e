/*
 * Workflow hooks for loan-application bills, registered under the bean name "loadApply". Every
 * hook returns success except the one that runs before withdrawal. That hook refuses the
 * withdrawal when the bill's applied amount is more than the money still available to the
 * applicant in that organisation. It also refuses when the current employee already has another
 * bill in that organisation that is neither passed nor committed.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loadApply")
public class LoadApplyBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ILoadApplyService loadApplyService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state,String billTypeCode) {
        // The bill is loaded first because its organisation, applicant and amount drive both
        // checks below.
        LoadApplyEntity entity = loadApplyService.selectById(billId);
        //判断借款是否可用
        //获取当前可使用资金
        BigDecimal surplusMny = loadApplyService.querySurplusMny(null,null,entity.getOrgId(),0,
                String.valueOf(entity.getApplyEmployeeId()));
        // The available amount comes from querySurplusMny for the bill's organisation and
        // applicant employee.
        BigDecimal applyMny = entity.getApplyMny();
        // The comparison is strict: applying 500 against 500 available passes, while 500.01 is
        // refused.
        if (applyMny.compareTo(surplusMny)>0){
            // The pattern groups thousands and keeps at most two decimals, so 12345.678 is shown
            // as "12,345.68".
            DecimalFormat df1 = new DecimalFormat("###,###.##");
            return CommonResponse.error("申请金额大于可用金额【"+df1.format(surplusMny)+"】,不能弃审!");
        }

        LambdaQueryWrapper<LoadApplyEntity> lambdachange = Wrappers.lambdaQuery();
        // This filter uses the employee of the current call, not the applicant stored on the bill.
        lambdachange.eq(LoadApplyEntity::getApplyEmployeeId, InvocationInfoProxy.getEmployeeId());
        lambdachange.eq(LoadApplyEntity::getOrgId, entity.getOrgId());
        // Bills in any state other than passed or committed count as not yet in effect.
        lambdachange.notIn(LoadApplyEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        long nums = loadApplyService.count(lambdachange);
        // A single matching bill is enough to block the withdrawal.
        if (nums>0){
            return CommonResponse.error("审批回写异常!该组织下已存在未生效的单据,不允许撤回!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state,String billTypeCode) {
        return CommonResponse.success();
    }
}
