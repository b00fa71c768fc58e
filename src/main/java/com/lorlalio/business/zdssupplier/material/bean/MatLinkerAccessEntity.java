/*
 * Holds one linker row of a supplier access bill, mapped column by column through MyBatis-Plus
 * @TableField; Lombok @Data generates the getters, setters, equals, hashCode and toString, and
 * that equals compares only the fields declared here.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资联系人准入：供应商准入单的联系人行（accessId），或供应商新联系人的准入单（supplierId，来自邀请 inviteId）；审批后成为供应商档案的联系人。
 */
@Data
@TableName("ejc_supplier_material_access_linker")
public class MatLinkerAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("user_name")
    private String userName;

    @TableField("name")
    private String name;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("user_type")
    private Integer userType;

    @TableField("type_id")
    private Integer typeId;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("address")
    private String address;

    /** On the copy EntityUtil makes for the archive: the id of the row it was copied from. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
