/*
 * Maps one checker setting row to ejc_zdsmaterial_mat_checker_setting through MyBatis-Plus. Its
 * fields carry no @TableField, so MyBatis-Plus derives the column names from the field names.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 质检员设置: the invoice checker (an employee) set for a material contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zdsmaterial_mat_checker_setting")
public class MatCheckerSettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private Long checkerId;
    private String checkerCode;
    private String checkerName;
}
