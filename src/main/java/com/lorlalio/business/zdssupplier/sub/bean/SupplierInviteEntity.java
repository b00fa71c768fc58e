/*
 * Maps the subcontractor invite bill. The shared code, inviter, status, back reason and source id
 * come from SubInviteEntity, and only the invited supplier's name and phone are added here.
 * Because of callSuper = true, equals and hashCode also compare those inherited fields.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包商邀请单：被邀请的分包商；准入单提交、退回、审批时由准入回调改其状态。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_sub_invite")
public class SupplierInviteEntity extends SubInviteEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the invited supplier as typed on the invite, stored as text rather than an archive
     * id.
     */
    @TableField("supplier_name")
    private String supplierName;

    @TableField("link_phone")
    private String linkPhone;
}
