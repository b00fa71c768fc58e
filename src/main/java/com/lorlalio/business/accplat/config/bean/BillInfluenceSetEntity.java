/*
 * Links a bill type, by both id and code, to an InfluenceEntity id with a column expression; both
 * bill type keys are stored and this class does not check that they agree.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 会计平台设置-单据影响因素关联
 */
@Data
@TableName("ejc_accplat_bill_influence_set")
public class BillInfluenceSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_id")
    private Long billTypeId;

    @TableField(value = "bill_type_code")
    private String billTypeCode;

    @TableField(value = "influence_id")
    private Long influenceId;

    @TableField(value = "column_expression")
    private String columnExpression;
}
