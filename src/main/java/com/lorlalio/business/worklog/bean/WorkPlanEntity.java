/*
 * MyBatis-Plus entity for ejc_worklog_work_plan, with Lombok accessors. It holds bill and org
 * data, a finish flag, date and percentage, and the time, remark and name of the last progress
 * report.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 总计划；其进度由个人计划与工作日志推动
 */
@Data
@TableName("ejc_worklog_work_plan")
public class WorkPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    /**
     * The flag and the percentage are both Strings, so a value such as 50 is stored and compared
     * as text.
     */
    private String finishFlag;

    private Date finishDate;

    private String finishPer;

    private Date progressTime;

    private String progressRemark;

    private String progressName;
}
