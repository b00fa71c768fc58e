/*
 * Service contract for PayrollRegisterEntity. It adds generation of payroll registers from a
 * SalaryPayApplyVO, with the actual total paid tax amount passed separately.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PayrollRegisterEntity;
import com.lorlalio.business.profinance.vo.SalaryPayApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface IPayrollRegisterService extends IBaseService<PayrollRegisterEntity> {

    /**
     * 按已付款的工资支付申请明细生成工资发放结果表
     */
    void generatePayrollRegister(SalaryPayApplyVO salaryPayApplyVO, BigDecimal actualTotalPaidTaxMny);
}
