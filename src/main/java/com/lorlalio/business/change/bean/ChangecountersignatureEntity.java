/*
 * MyBatis-Plus entity for table ejc_change_businessplan_countersignature, with Lombok accessors
 * and explicit @TableField column names. Next to the change reason, the bill stores projectId,
 * planningName, agentId and orgId.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A change bill of a countersignature (countersignatureId); on approval its content goes into the countersignature.
 */
@Data
@TableName("ejc_change_businessplan_countersignature")
public class ChangecountersignatureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "countersignature_id")
    private Long countersignatureId;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "project_id")
    private Long projectId;

    /**
     * This holds a planning name where ChangeProjoverviewEntity holds a project name.
     */
    @TableField(value = "planning_name")
    private String planningName;

    @TableField(value = "agent_id")
    private Long agentId;

    @TableField(value = "org_id")
    private Long orgId;
}
