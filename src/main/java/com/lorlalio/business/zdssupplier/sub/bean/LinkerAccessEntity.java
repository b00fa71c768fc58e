/*
 * MyBatis-Plus maps this class to ejc_supplier_sub_linker_access, each field to the column named
 * in its @TableField. A row holds a subcontract linker access bill: its access and invite links,
 * the inviter, the supplier, the linker's identity and contacts, and the authorization file ids
 * and names. sourceDetailId is marked exist = false, so MyBatis-Plus leaves it out of every
 * insert, update and select, and a value set there is never stored.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包联系人准入单（也是分包商准入单的联系人行，accessId 为准入单）：审批后成为分包商的联系人档案。
 */
@Data
@TableName("ejc_supplier_sub_linker_access")
public class LinkerAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("code")
    private String code;

    @TableField("bill_state")
    private Integer billState;

    /**
     * inviteId and inviterId are separate columns. The first points to an invite row and the
     * second to the person who invited.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("source_type")
    private String sourceType;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("name")
    private String name;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    /**
     * mobileLinkPhone and linkPhone map to separate columns, so a number set in one does not show
     * up in the other.
     */
    @TableField("link_phone")
    private String linkPhone;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    /** 1 法定代表人，2 经办人（代理人） */
    @TableField("user_type")
    private Integer userType;

    @TableField("user_name")
    private String userName;

    @TableField("agency_file_id")
    private String agencyFileId;

    @TableField("agency_file_name")
    private String agencyFileName;

    @TableField("certify_file_id")
    private String certifyFileId;

    @TableField("certify_file_name")
    private String certifyFileName;

    @TableField("legal_person_file_id")
    private String legalPersonFileId;

    @TableField("legal_person_file_name")
    private String legalPersonFileName;

    @TableField("supplier_name")
    private String supplierName;

    /** On the copy EntityUtil makes for the archive: the id of the row it was copied from. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
