package com.lorlalio.business.sddjsorg.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An org of the sddjs org list, saved from the org centre's OrgVO; orgId is the org centre org it stands under.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_sddjsorg_org")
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

    @TableField("org_type")
    private Integer orgType;

    @TableField("org_id")
    private Long orgId;
}
