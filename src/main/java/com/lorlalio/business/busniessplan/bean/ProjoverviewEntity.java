package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A project overview of business planning; its approval opens the project's countersignature (ProjoverviewBpmServiceImpl), an approved change bill overwrites it and leaves a record of it (ChangeProjoverviewBpmServiceImpl).
 */
@Data
@TableName("ejc_businessplan_projoverview")
public class ProjoverviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "agent_id")
    private Long agentId;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "change_state")
    private String changeState;

    // a finished change clears it (setChangeId(null)), so null is written too
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;
}
