/*
 * Maps one row of ejc_tender_expert_education through MyBatis-Plus, each field bound to its column
 * by @TableField, with the expert id linking it to its expert.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 专家教育经历: one school of an expert.
 */
@Data
@TableName("ejc_tender_expert_education")
public class EducationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "expert_id")
    private Long expertId;
    @TableField(value = "school_name")
    private String schoolName;
    @TableField(value = "major")
    private String major;
    /**
     * education is free text; no set of values is enforced here.
     */
    @TableField(value = "education")
    private String education;
}
