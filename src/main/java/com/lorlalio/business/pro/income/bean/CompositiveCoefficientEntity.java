package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 综合系数: the composite coefficients of an org, by which imported unit prices are split.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_compositive_coefficient")
public class CompositiveCoefficientEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
