/*
 * Approval-workflow hooks for payroll register bills. Only withdrawal and abandoning approval do
 * any work. Both go through bpmBackCheck, which loads the register and refuses when its sourceType
 * is 0 or 2. Every other hook returns success without touching the bill.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PayrollRegisterEntity;
import com.lorlalio.business.profinance.service.IPayrollRegisterService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payrollRegister")
public class PayrollRegisterBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only by bpmBackCheck to load the register by its bill id.
     */
    @Autowired
    private IPayrollRegisterService payrollRegisterService;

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
        // Withdrawal is subject to the same source-type rule as abandoning approval.
        return bpmBackCheck(billId, state, billTypeCode);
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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandoning approval goes through the same source-type check as withdrawal.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PayrollRegisterEntity payrollRegisterEntity = payrollRegisterService.selectById(billId);
        // A bill that cannot be found passes the check. A found bill with sourceType 0 or 2 is
        // refused, and the error text says it was generated directly by the finance system. Any
        // other sourceType, such as 1, is allowed.
        if (null != payrollRegisterEntity && (0 == payrollRegisterEntity.getSourceType().intValue() || 2 == payrollRegisterEntity.getSourceType().intValue())) {
            return CommonResponse.error("当前单据由财务系统直接生成，不能撤回/弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
