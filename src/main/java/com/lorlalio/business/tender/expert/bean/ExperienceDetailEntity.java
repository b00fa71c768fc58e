/*
 * Maps one row of ejc_tender_expert_experience, binding the expert id, work unit and post to their
 * columns for MyBatis-Plus.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 专家工作经历: one post an expert held.
 */
@Data
@TableName("ejc_tender_expert_experience")
public class ExperienceDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The expert id is the only link back to the expert; nothing here cascades a delete.
     */
    @TableField(value = "expert_id")
    private Long expertId;
    @TableField(value = "work_unit")
    private String workUnit;
    @TableField(value = "post")
    private String post;
}
