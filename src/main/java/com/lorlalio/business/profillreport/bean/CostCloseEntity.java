/*
 * Maps a cost close bill to ejc_profillreport_cost_close and ties it to an org, that org's parent
 * and a project.
 */
package com.lorlalio.business.profillreport.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本关闭: a project's cost closing, filled by its org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profillreport_cost_close")
public class CostCloseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * parentOrgId sits in its own column next to orgId.
     */
    @TableField("parent_org_id")
    private Long parentOrgId;

    /**
     * The names are stored in their own columns beside their ids. Nothing here keeps orgName or
     * projectName in step with orgId or projectId.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

}
