/*
 * Maps ejc_bid_stop_apply, a request to stop tracking a project. The organisation and the employee
 * are each stored as both an id and a name. Equality includes the BaseEntity fields (callSuper =
 * true).
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标停止申请：停止跟踪一个投标项目（engineeringCode 为信息跟踪单的编码）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_stop_apply")
public class StopApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * Links by code, not by id, like engineeringCode on RecordEntity and SummaryEntity, so rows
     * across these tables join on this text.
     */
    @TableField("engineering_code")
    private String engineeringCode;

    @TableField("engineering_name")
    private String engineeringName;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("stop_reason")
    private String stopReason;
}
