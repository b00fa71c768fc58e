/*
 * MyBatis-Plus entity for table ejc_change_businessplan_projoverview, with Lombok accessors and
 * explicit @TableField column names. Besides the link to the overview being changed and the change
 * reason, the bill itself stores projectId, projectName, agentId and orgId.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A change bill of a project overview (originalId); on approval its content goes into the overview.
 */
@Data
@TableName("ejc_change_businessplan_projoverview")
public class ChangeProjoverviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Long, so it stays null until a target overview is set.
     */
    @TableField(value = "original_id")
    private Long originalId;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "agent_id")
    private Long agentId;

    @TableField(value = "org_id")
    private Long orgId;
}
