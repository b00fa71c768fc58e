package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划 of a project, as the fill message (TransferVO) carries it; the nodes it pushes into the
 * project's execution plan carry its id as their sourceId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan")
public class MonthPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    @TableField("name")
    private String name;

    @TableField("plan_month")
    private Date planMonth;
}
