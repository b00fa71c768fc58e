package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's supplier archive: one row a supplier.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_supplier")
public class SupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("source_id")
    private String sourceId;
}
