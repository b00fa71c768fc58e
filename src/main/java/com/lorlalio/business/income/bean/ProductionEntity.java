/*
 * Row of ejc_income_production; only bill state, project and the taxed finished amount are mapped
 * beyond BaseEntity.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 产值填报单
 */
@Data
@TableName("ejc_income_production")
public class ProductionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long projectId;

    private BigDecimal finishTaxMny;
}
