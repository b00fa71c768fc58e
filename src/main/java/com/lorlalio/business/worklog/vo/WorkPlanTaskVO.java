/*
 * View of one monthly task, with Lombok accessors. Besides the entity's fields, it carries one
 * String per weekday, Sunday through Saturday. Without callSuper, equals and hashCode ignore
 * BaseVO's fields.
 */
package com.lorlalio.business.worklog.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 个人月度计划任务；innerCode 的层级数为 treeNum，临时任务为 999
 */
@Data
public class WorkPlanTaskVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private String innerCode;

    private Integer treeNum;

    private String sourceType;

    private String finishFlag;

    private Date finishDate;

    private String finishRemark;

    /**
     * These are seven plain Strings with no fixed format; nothing here ties them to finishDate or
     * to any date.
     */
    private String sunday;

    private String monday;

    private String tuesday;

    private String wednesday;

    private String thursday;

    private String friday;

    private String saturday;
}
