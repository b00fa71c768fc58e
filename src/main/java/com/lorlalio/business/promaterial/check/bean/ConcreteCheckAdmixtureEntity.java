/*
 * Maps ejc_promaterial_concrete_check_admixture with no fields of its own; every mapped column and
 * equals come from BaseEntity.
 */
package com.lorlalio.business.promaterial.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ConcreteCheckAdmixture: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_check_admixture")
public class ConcreteCheckAdmixtureEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
