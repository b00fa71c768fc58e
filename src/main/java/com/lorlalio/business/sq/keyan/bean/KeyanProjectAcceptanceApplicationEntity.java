/*
 * Maps ejc_keyan_project_acceptance_application via MyBatis-Plus. Its one own column, project_id,
 * holds the id of a row mapped by KeyanProjectEntity, and any others come from BaseEntity.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科研项目_科研项目验收申请单：projectId 为所验收的科研项目
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_keyan_project_acceptance_application")
public class KeyanProjectAcceptanceApplicationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 科研项目 */
    @TableField("project_id")
    private Long projectId;
}
