/*
 * Links a bill type code to an auxiliary item, repeating AuxiliaryEntity's code, name and refer
 * code next to its id; column_expression is plain text whose syntax this class does not define.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 会计平台设置-单据辅助核算项关联
 */
@Data
@TableName("ejc_accplat_bill_auxiliary_set")
public class BillAuxiliarySetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Keyed by code only, whereas BillInfluenceSetEntity also stores a bill type id.
     */
    @TableField(value = "bill_type_code")
    private String billTypeCode;

    @TableField(value = "auxiliary_id")
    private Long auxiliaryId;

    @TableField(value = "auxiliary_code")
    private String auxiliaryCode;

    @TableField(value = "auxiliary_name")
    private String auxiliaryName;

    @TableField(value = "refer_code")
    private String referCode;

    @TableField(value = "column_expression")
    private String columnExpression;
}
