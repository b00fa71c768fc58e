package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's system parameters: the value a tenant sets for a parameter code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_param")
public class ParamEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("value_data")
    private String valueData;
}
