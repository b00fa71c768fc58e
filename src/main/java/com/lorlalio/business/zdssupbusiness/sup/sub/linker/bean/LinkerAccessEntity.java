/*
 * Maps one row of ejc_supbusiness_sub_linker_access, a subcontract linker's access bill. The row
 * holds the invitation and inviter, the supplier, the person's identity and contact details, three
 * documents stored as id, name and URL columns, and the bill's state and push flag.
 * LinkerAccessController saves only the identity, contact, memo and document id and name columns,
 * and never the URL columns.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人进场（按邀请链接填报，提交后推送供方平台）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_linker_access")
public class LinkerAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * syncDetailBill finds bills by this column and pushes the first one returned.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("time_validity")
    private Date timeValidity;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("access_id")
    private Long accessId;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("user_name")
    private String userName;

    /**
     * On save, 1 selects the legal-person document columns; any other value selects the agency and
     * certify ones.
     */
    @TableField("user_type")
    private Integer userType;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("address")
    private String address;

    @TableField("legal_person_file_id")
    private String legalPersonFileId;

    @TableField("legal_person_file_name")
    private String legalPersonFileName;

    @TableField("legal_person_file_url")
    private String legalPersonFileUrl;

    @TableField("agency_file_id")
    private String agencyFileId;

    @TableField("agency_file_name")
    private String agencyFileName;

    @TableField("agency_file_url")
    private String agencyFileUrl;

    @TableField("certify_file_id")
    private String certifyFileId;

    @TableField("certify_file_name")
    private String certifyFileName;

    @TableField("certify_file_url")
    private String certifyFileUrl;

    @TableField("file_view_url")
    private String fileViewUrl;

    @TableField("memo")
    private String memo;

    /**
     * pushBill sets this to 1 after a successful push; updateBill resets it to BillStateEnum's
     * uncommitted code.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Set to "sucPushed" together with billState 1; rejecting the bill leaves it as it is.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("source_type")
    private String sourceType;

    @TableField("system_id")
    private String systemId;
}
