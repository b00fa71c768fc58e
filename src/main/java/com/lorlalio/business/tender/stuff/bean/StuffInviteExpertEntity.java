/*
 * Join row between an invitation and an expert; Lombok's equals also compares BaseEntity's fields,
 * so two rows with the same invite_id and expert_id but different inherited values are not equal.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料招标邀请专家: an expert invited to evaluate a material tender (invite_id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_invite_expert")
public class StuffInviteExpertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "expert_id")
    private Long expertId;
}
