package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The total plan of rent materials of a project; changeStatus 2 while a change of it is in progress.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_total_plan")
public class TotalPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("change_status")
    private Integer changeStatus;
}
