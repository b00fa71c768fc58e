package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A project overview of business planning; its approval opens the project's countersignature (ProjoverviewBpmServiceImpl).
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
}
