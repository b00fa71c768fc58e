/*
 * MyBatis-Plus maps this class to ejc_supplier_sub_linker_invite. It adds the supplier and the
 * invited linker's name and phone to the fields of SubInviteEntity, and equals and hashCode
 * include those inherited fields because callSuper is true.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人邀请单：邀请某分包商的新联系人；联系人准入单提交、退回、审批时由准入回调改其状态。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_sub_linker_invite")
public class LinkerInviteEntity extends SubInviteEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("linker_name")
    private String linkerName;

    @TableField("link_phone")
    private String linkPhone;
}
