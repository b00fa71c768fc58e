/*
 * Maps one 工资支付申请 row of ejc_profinance_salary_pay_apply. It holds the bill, its project, contract
 * and paying supplier, and the pay type and resend flag. It also holds the applied amount and the
 * tax-included, net and tax paid amounts, plus the pay state, with the detail rows carried
 * alongside.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 工资支付申请：payType 2、3 为垫付，4 终审即视为已支付；payState 0 待支付，1 已支付，2 部分支付，3 支付失败
 */
@Data
@TableName("ejc_profinance_salary_pay_apply")
public class SalaryPayApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private String contractCode;

    private Long paySupplierId;

    private Integer payType;

    /** 是否重发单（重发前次支付失败的工人）：1 是 */
    private Integer isRepeatBill;

    private BigDecimal applyTaxMny;

    private BigDecimal actualPaidTaxMny;

    private BigDecimal actualPaidMny;

    private BigDecimal actualPaidTax;

    private Integer payState;

    /**
     * Not a column: a sub-entity list served by salaryPayApplyDetailService and linked through
     * each detail's pid field.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "salaryPayApplyDetailService", pidName = "pid")
    private List<SalaryPayApplyDetailEntity> salaryList = new ArrayList<>();
}
