/*
 * Maps one row of ejc_supbusiness_sub_linker_invite, an invitation for a subcontract linker. It
 * holds the invitation's status, source id, invite code and expiry, the inviter, the supplier, and
 * the invited person's name, phone and email. Status is a String column here, unlike the Integer
 * billState of the access and change tables.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人进场邀请（供方平台同步来的邀请链接）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_linker_invite")
public class LinkerInviteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("status")
    private String status;

    @TableField("source_id")
    private Long sourceId;

    @TableField("invite_code")
    private String inviteCode;

    @TableField("time_validity")
    private Date timeValidity;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("linker_name")
    private String linkerName;

    @TableField("link_phone")
    private String linkPhone;

    @TableField("link_email")
    private String linkEmail;

    @TableField("system_id")
    private String systemId;
}
