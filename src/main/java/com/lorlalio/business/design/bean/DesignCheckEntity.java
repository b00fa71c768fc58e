/*
 * MyBatis-Plus entity for table ejc_design_design_check, one design check record per row. Each
 * @TableField binds a property to the named column. Lombok @Data generates the accessors, and
 * callSuper = true makes equals and hashCode also compare the BaseEntity fields.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设计校审
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_design_design_check")
public class DesignCheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Held as an Integer, so an unset state stays null rather than defaulting to 0.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * Ids and names sit in separate columns with no join here, so each name has to be written
     * together with its id.
     */
    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;
}
