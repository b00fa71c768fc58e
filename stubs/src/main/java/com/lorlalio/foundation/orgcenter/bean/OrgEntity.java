package com.lorlalio.foundation.orgcenter.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's org register: one row an org, in a tree by parent_id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_org_org")
public class OrgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;
    @TableField("name")
    private String name;
    @TableField("short_name")
    private String shortName;
    @TableField("parent_id")
    private Long parentId;
    @TableField("inner_code")
    private String innerCode;
    @TableField("org_type")
    private Integer orgType;
    @TableField("source_id")
    private String sourceId;
    @TableField("project_state")
    private Integer projectState;
}
