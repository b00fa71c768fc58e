/*
 * Maps one row of ejc_tender_equipment_invite_detail by inviteId. The equals and hashCode from
 * @Data, without callSuper, look only at that one field.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 招标明细: one row of an equipment invitation.
 */
@Data
@TableName("ejc_tender_equipment_invite_detail")
public class EquipmentInviteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;
}
