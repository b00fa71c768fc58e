/*
 * Maps one log row of a linker invite, tied to its bill by inviteId, through MyBatis-Plus with
 * Lombok accessors.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 物资联系人邀请单的流水：每次推送与状态变更一行。
 */
@Data
@TableName("ejc_supplier_material_linker_invite_flow")
public class MatLinkerInviteFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("invite_id")
    private Long inviteId;

    @TableField("flow_type")
    private String flowType;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;

    /**
     * A java.util.Date, so it holds the instant of the operation rather than only the day.
     */
    @TableField("operate_time")
    private Date operateTime;
}
