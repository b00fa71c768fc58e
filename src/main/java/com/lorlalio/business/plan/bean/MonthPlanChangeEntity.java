package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月计划变更: a change bill of a month plan (monthId); its nodes
 * (ejc_zjkjprogress_month_plan_detail_change, progress_id) replace the plan's on approval.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_month_plan_change")
public class MonthPlanChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("month_id")
    private Long monthId;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("change_reason")
    private String changeReason;

    @TableField("change_description")
    private String changeDescription;

    @TableField("approved_time")
    private Date approvedTime;
}
