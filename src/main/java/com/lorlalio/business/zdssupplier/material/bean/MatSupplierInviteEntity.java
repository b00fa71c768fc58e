/*
 * Maps one supplier invite bill through MyBatis-Plus with Lombok accessors;
 * MatSupplierInviteFlowEntity rows and MatSupplierAccessEntity.inviteId refer to it by id.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商邀请单：邀请链接推送到供方平台（sourceId 为其在供方的单据），状态随准入单回写。
 */
@Data
@TableName("ejc_supplier_material_invite")
public class MatSupplierInviteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("link_phone")
    private String linkPhone;

    @TableField("link_email")
    private String linkEmail;

    /**
     * Unlike the linker invite, this bill carries inviteCode and backReason but has no supplierId
     * or linkerName.
     */
    @TableField("invite_code")
    private String inviteCode;

    @TableField("invite_url")
    private String inviteUrl;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("inviter_phone")
    private String inviterPhone;

    /**
     * status and billPushFlag are Strings, as on the linker invite.
     */
    @TableField("status")
    private String status;

    @TableField("back_reason")
    private String backReason;

    /**
     * sourceId is a Long, as on the linker invite.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("bill_push_flag")
    private String billPushFlag;
}
