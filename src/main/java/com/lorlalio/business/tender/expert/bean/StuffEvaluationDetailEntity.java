/*
 * Maps one row of ejc_tender_stuff_evaluation_detail_expert, linking an expert to a material
 * evaluation through evaluationId, the field the parent's @SubEntity names as pidName.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An expert of a material tender evaluation: evaluationState 0 pending, 1 done, 2 expired.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_evaluation_detail_expert")
public class StuffEvaluationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "evaluation_id")
    private Long evaluationId;

    @TableField(value = "expert_id")
    private Long expertId;

    @TableField(value = "evaluation_state")
    private Integer evaluationState;

    /**
     * billState is its own column next to evaluationState; neither is derived from the other here.
     */
    @TableField(value = "bill_state")
    private Integer billState;
}
