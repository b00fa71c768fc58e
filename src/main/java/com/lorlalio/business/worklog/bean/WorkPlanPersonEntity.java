/*
 * MyBatis-Plus entity for ejc_worklog_work_plan_person, with Lombok accessors. It holds bill and
 * org data, the plan it belongs to, its finish flag, date and remark, and its latest progress
 * date.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 个人计划，planId 为其总计划
 */
@Data
@TableName("ejc_worklog_work_plan_person")
public class WorkPlanPersonEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private Long planId;

    private String finishFlag;

    private Date finishDate;

    private String finishRemark;

    private Date progressDate;
}
