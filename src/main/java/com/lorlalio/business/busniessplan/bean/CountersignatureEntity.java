package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import lombok.Data;

/**
 * The business planning countersignature of a project; each of its rows (mid = its id) links a planning bill. An approved change bill overwrites it and leaves a record of it.
 */
@Data
@TableName("ejc_businessplan_countersignature")
public class CountersignatureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "planning_name")
    private String planningName;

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

    @SubEntity(serviceName = "countersignaturedetailService", pidName = "mid")
    @TableField(exist = false)
    private List<CountersignaturedetailEntity> countersignaturedetailEntities;
}
