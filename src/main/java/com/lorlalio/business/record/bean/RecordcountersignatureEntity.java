/*
 * Maps a snapshot row in ejc_record_businessplan_countersignature. Every field names its column
 * explicitly, and Lombok generates the accessors.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * A countersignature record: the countersignature as it stood before an approved change.
 */
@Data
@TableName("ejc_record_businessplan_countersignature")
public class RecordcountersignatureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * Refers to the countersignature the snapshot was taken of. It is kept apart from this row's
     * own billCode, with that countersignature's code held in countersignatureCode.
     */
    @TableField(value = "countersignature_id")
    private Long countersignatureId;

    @TableField(value = "countersignature_code")
    private String countersignatureCode;

    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * The column is effect_time here, as on the company review record, whereas the project
     * overview record uses effect_date.
     */
    @TableField(value = "effect_time")
    private Date effectTime;

    /**
     * Project, agent and org ids are stored as plain Long values; nothing here maps them to other
     * entities.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "planning_name")
    private String planningName;

    @TableField(value = "agent_id")
    private Long agentId;

    @TableField(value = "org_id")
    private Long orgId;
}
