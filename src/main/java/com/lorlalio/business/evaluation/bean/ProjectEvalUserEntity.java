/*
 * Maps a row of ejc_suppliercn15_project_eval_user: for a project of an org, the users assigned in
 * five duty slots (engineering, goods, engineering service, goods service and other service), each
 * slot as an id and a name.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目月度评价人员设置
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_project_eval_user")
public class ProjectEvalUserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Org and project are each kept as id, code and name in separate columns, and nothing here
     * keeps them in step, so a change to one must set all three.
     */
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_code")
    private String orgCode;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "project_name")
    private String projectName;

    /**
     * Each slot's id and name are separate columns, so a write must set both to keep them
     * matching.
     */
    @TableField(value = "engineering_duty_user_id")
    private Long engineeringDutyUserId;

    @TableField(value = "engineering_duty_user_name")
    private String engineeringDutyUserName;

    @TableField(value = "goods_duty_user_id")
    private Long goodsDutyUserId;

    @TableField(value = "goods_duty_user_name")
    private String goodsDutyUserName;

    @TableField(value = "engineering_service_duty_user_id")
    private Long engineeringServiceDutyUserId;

    @TableField(value = "engineering_service_duty_user_name")
    private String engineeringServiceDutyUserName;

    @TableField(value = "goods_service_duty_user_id")
    private Long goodsServiceDutyUserId;

    @TableField(value = "goods_service_duty_user_name")
    private String goodsServiceDutyUserName;

    @TableField(value = "other_service_duty_user_id")
    private Long otherServiceDutyUserId;

    @TableField(value = "other_service_duty_user_name")
    private String otherServiceDutyUserName;
}
