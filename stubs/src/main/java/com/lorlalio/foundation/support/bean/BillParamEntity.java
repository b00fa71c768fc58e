package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's bill control parameters: the value an org sets for a control code,
 * and its control type (0 off).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_bill_param")
public class BillParamEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("org_id")
    private Long orgId;
    @TableField("control_type")
    private Integer controlType;
    @TableField("role_value")
    private BigDecimal roleValue;
}
