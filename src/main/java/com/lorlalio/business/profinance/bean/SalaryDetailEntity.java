/*
 * Maps a row of ejc_profinance_salary_detail, holding only the paid amount and the payment state
 * beside the BaseEntity fields.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 工资单明细：工资支付申请明细付款成功后反写已付金额与支付状态
 */
@Data
@TableName("ejc_profinance_salary_detail")
public class SalaryDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal paidMny;

    private Integer payState;
}
