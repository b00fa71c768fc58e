/*
 * Binds ejc_promaterial_contract_stage to MyBatis-Plus with no column of its own, so rows carry
 * only BaseEntity's fields. Equality weighs the inherited fields through callSuper = true.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractStage: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_stage")
public class ContractStageEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
