package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行计划 of a project; allList carries all its detail rows (nodes) when a caller loads them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_exec_plan")
public class ExecPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("bill_code")
    private String billCode;

    /** Raised by each day fill applied to the plan. */
    @TableField("fill_version")
    private Integer fillVersion;

    /** The work calendars of the plan (JSON array of the Gantt page) and the one it uses. */
    @TableField("calendars")
    private String calendars;

    @TableField("calendar_uid")
    private String calendarUid;

    @TableField("fill_time")
    private Date fillTime;

    @TableField(exist = false)
    private List<ExecPlanDetailEntity> allList;
}
