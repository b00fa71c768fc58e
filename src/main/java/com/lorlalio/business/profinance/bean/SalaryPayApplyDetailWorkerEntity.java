/*
 * Maps ejc_profinance_salary_pay_apply_detail_worker through MyBatis-Plus, adding no fields to
 * BaseEntity and, lacking @Data, no generated accessors.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 工资支付申请明细的工人行
 */
@TableName("ejc_profinance_salary_pay_apply_detail_worker")
public class SalaryPayApplyDetailWorkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
