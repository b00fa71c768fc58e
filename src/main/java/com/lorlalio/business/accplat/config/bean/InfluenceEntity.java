/*
 * Name and memo columns only; BillInfluenceSetEntity refers to its id by influence_id and
 * SubjectContrastEntity through its influence_ids string.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 影响因素
 */
@Data
@TableName("ejc_accplat_influence")
public class InfluenceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "name")
    private String name;

    @TableField(value = "memo")
    private String memo;
}
