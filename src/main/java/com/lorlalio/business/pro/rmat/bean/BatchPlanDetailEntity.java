package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a batch plan (batchId); sourceType 3 is a line taken from the project's total plan.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_batch_plan_detail")
public class BatchPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("batch_id")
    private Long batchId;

    @TableField("source_type")
    private Integer sourceType;
}
