package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日进度反馈: one filler's report of a day on the project's execution plan (its rows are
 * DayFillDetailEntity); fillVersion is the plan's version it was made on.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_day_fill")
public class DayFillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    /** The project department. */
    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("fill_user_id")
    private Long fillUserId;

    @TableField("fill_user_name")
    private String fillUserName;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("fill_date")
    private Date fillDate;

    @TableField("fill_version")
    private Integer fillVersion;

    /** Days from the fill date to the day it was saved, plus one. */
    @TableField("finish_flag")
    private Integer finishFlag;

    @TableField("calendars")
    private String calendars;

    @TableField("calendar_uid")
    private String calendarUid;
}
