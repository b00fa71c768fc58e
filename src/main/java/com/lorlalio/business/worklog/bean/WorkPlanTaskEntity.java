/*
 * MyBatis-Plus entity for ejc_worklog_work_plan_task, with Lombok accessors. It holds bill and org
 * data, the task's inner code and tree depth, its source type, and its finish flag, date and
 * remark.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 个人月度计划任务；innerCode 的层级数为 treeNum，临时任务为 999
 */
@Data
@TableName("ejc_worklog_work_plan_task")
public class WorkPlanTaskEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private String innerCode;

    private Integer treeNum;

    /**
     * Stored as free text; nothing here limits it to PlanSourceTypeEnum's names.
     */
    private String sourceType;

    private String finishFlag;

    private Date finishDate;

    private String finishRemark;
}
