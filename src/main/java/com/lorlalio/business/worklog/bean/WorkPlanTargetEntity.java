/*
 * MyBatis-Plus entity for ejc_worklog_work_plan_target, with Lombok accessors. It holds only bill
 * and org data, user names, and a finish flag with its finish date.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 个人季度任务
 */
@Data
@TableName("ejc_worklog_work_plan_target")
public class WorkPlanTargetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private String finishFlag;

    private Date finishDate;
}
