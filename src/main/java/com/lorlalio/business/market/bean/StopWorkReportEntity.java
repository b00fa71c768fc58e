/*
 * Maps one ejc_market_stop_work_report row as a Lombok data class. Equality includes the fields
 * inherited from BaseEntity.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 停工报告：审批通过后项目转为停工，停工前的项目状态记在 beforeProjectStatus
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_stop_work_report")
public class StopWorkReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    /**
     * A String, like ProjectRegisterEntity.status, so the value can be written back to the project
     * without conversion.
     */
    @TableField("before_project_status")
    private String beforeProjectStatus;
}
