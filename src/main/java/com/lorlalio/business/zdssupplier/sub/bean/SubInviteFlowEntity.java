package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A flow record of an invite bill: one row a status change (flowType: the new status, or the kind of change).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class SubInviteFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("invite_id")
    private Long inviteId;

    @TableField("flow_type")
    private String flowType;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;

    @TableField("operate_time")
    private Date operateTime;
}
