/*
 * MyBatis-Plus entity for ejc_worklog_work_plan_log, with Lombok accessors. One row records a
 * day's finish flag, percentage and remark for its linked plan, task and target, along with bill,
 * org and duty-person data.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 工作日志：某日对计划（planId，按 sourceType 为个人计划或总计划）、月度任务（taskId）、季度任务（targetId）的进度
 */
@Data
@TableName("ejc_worklog_work_plan_log")
public class WorkPlanLogEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    /**
     * A plain String, so matching it against PlanSourceTypeEnum is by text, and any other text is
     * stored unchanged.
     */
    private String sourceType;

    /**
     * The three links are nullable Longs, so a log may point at any subset of them.
     */
    private Long planId;

    private Long taskId;

    private Long targetId;

    private Date serviceDate;

    private String finishFlag;

    private String finishPer;

    private String remark;

    private String dutyPersonName;
}
