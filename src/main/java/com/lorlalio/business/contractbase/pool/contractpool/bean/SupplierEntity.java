/*
 * Persists one supplier per row of table ejc_conbase_supplier, per the class comment copied from
 * the shared center. Each row holds its name, code, social credit code and taxpayer type, and
 * three content ids for project, material and service. Lombok generates accessors, and equality
 * also compares the BaseEntity fields.
 */
package com.lorlalio.business.contractbase.pool.contractpool.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商（从共享中心同步）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_supplier")
public class SupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("name")
    private String name;

    @TableField("code")
    private String code;

    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("taxpayer_type")
    private String taxpayerType;

    /**
     * The three content ids are stored as strings, not as Long like other ids in the pool.
     */
    @TableField("project_content_id")
    private String projectContentId;

    @TableField("material_content_id")
    private String materialContentId;

    @TableField("service_content_id")
    private String serviceContentId;
}
