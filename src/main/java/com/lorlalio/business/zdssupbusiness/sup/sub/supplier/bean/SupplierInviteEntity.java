/*
 * Maps one supplier invitation to its table through MyBatis-Plus as a plain Lombok bean. It holds
 * the invite code, its validity time, the inviter and the invited supplier's name and phone.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入邀请（供方平台同步来的邀请链接）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_invite")
public class SupplierInviteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * A free-form String, and this class enforces no set of allowed values.
     */
    @TableField("status")
    private String status;

    @TableField("back_reason")
    private String backReason;

    @TableField("source_id")
    private Long sourceId;

    @TableField("invite_code")
    private String inviteCode;

    /**
     * Stored as a full Date, with the same name and type as timeValidity on SupplierAccessEntity
     * and LinkerInviteVO.
     */
    @TableField("time_validity")
    private Date timeValidity;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("link_phone")
    private String linkPhone;

    @TableField("system_id")
    private String systemId;
}
