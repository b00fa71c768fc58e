/*
 * Maps one row of ejc_profillreport_security_xmb through MyBatis-Plus, each field bound by
 * @TableField to its column. Lombok generates the accessors, and equals and hashCode include the
 * BaseEntity fields.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 安全项目部填报: the safety report of a project department.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profillreport_security_xmb")
public class SecurityXmbEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    /**
     * The unit's own org is kept only as an id, while its parent org is stored with both id and
     * name.
     */
    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

}
