/*
 * Maps one row of ejc_tender_expert_evaluating_detail, linking an evaluation and an expert with
 * the expert's scoring state and time.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 评标专家明细: one expert of an evaluation and the state of his scoring (0 pending, 1 done, 2 expired).
 */
@Data
@TableName("ejc_tender_expert_evaluating_detail")
public class ExpertEvaluatingDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "evaluation_id")
    private Long evaluationId;
    @TableField(value = "expert_id")
    private Long expertId;
    /**
     * An Integer, so it can be null, which differs from 0; compare with equals, since == on
     * Integer compares references.
     */
    @TableField(value = "evaluation_state")
    private Integer evaluationState;
    /**
     * Jackson writes evaluationTime as yyyy-MM-dd HH:mm:ss in UTC+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField(value = "evaluation_time")
    private Date evaluationTime;
}
