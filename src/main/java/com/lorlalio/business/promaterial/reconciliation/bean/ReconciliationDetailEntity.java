/*
 * Maps rows to ejc_promaterial_reconciliation_detail through MyBatis-Plus, adding only
 * reconciliationState to what BaseEntity maps.
 */
package com.lorlalio.business.promaterial.reconciliation.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a reconciliation (结算清算单从表).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_reconciliation_detail")
public class ReconciliationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer reconciliationState;
}
