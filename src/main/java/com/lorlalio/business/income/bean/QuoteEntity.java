/*
 * Row of ejc_income_quote: one quote bill of a project and org, with its quote date, bill state
 * and taxed quote amount.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 清单报价单
 */
@Data
@TableName("ejc_income_quote")
public class QuoteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private Date quoteDate;

    private BigDecimal quoteTaxMny;
}
