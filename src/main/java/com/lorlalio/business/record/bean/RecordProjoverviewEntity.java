/*
 * Holds one snapshot row in ejc_record_businessplan_projoverview. Each field names its column
 * explicitly, so renaming a Java field does not change the column it reads or writes.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * A project overview record: the overview (originalId) as it stood before an approved change.
 */
@Data
@TableName("ejc_record_businessplan_projoverview")
public class RecordProjoverviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * Points at the overview the snapshot was taken of, not at this row, which keeps its own
     * inherited key.
     */
    @TableField(value = "original_id")
    private Long originalId;

    @TableField(value = "projoverview_code")
    private String projoverviewCode;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "effect_date")
    private Date effectDate;

    /**
     * projectId, agentId and orgId below are plain ids with no mapped relation, so no related rows
     * load along with this one.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "agent_id")
    private Long agentId;

    @TableField(value = "org_id")
    private Long orgId;
}
