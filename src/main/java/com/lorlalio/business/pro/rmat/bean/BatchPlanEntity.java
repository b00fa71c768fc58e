/*
 * Maps a row of ejc_prormat_batch_plan for one project; BatchPlanDetailEntity rows point back to
 * it through batchId, and equals and hashCode also cover BaseEntity's fields through callSuper.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A batch plan of rent materials of a project; planState 0 to buy, 1 buying, 2 bought.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_batch_plan")
public class BatchPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    @TableField("plan_name")
    private String planName;

    @TableField("plan_state")
    private Integer planState;
}
