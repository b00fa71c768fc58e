/*
 * MyBatis-Plus maps this class to ejc_supplier_sub_linker_change. A row holds one change bill for
 * one linker: the new name, type, identity, contacts, status and file ids and names, and the files
 * as they stood before. receiveStatus tracks the supplier's side and billState the bill itself, in
 * separate columns.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包供应商联系人变更单：联系人（linkerId）变更后的姓名、类型、证件、联系方式、状态与授权文件，及变更前的文件；
 * 审批通过后写回联系人档案。
 */
@Data
@TableName("ejc_supplier_sub_linker_change")
public class LinkerChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("linker_id")
    private Long linkerId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("code")
    private String code;

    @TableField("bill_state")
    private Integer billState;

    /** 供方接收状态（SupLinkerEnum：初审待确认、审批中、审批通过、已驳回供方） */
    @TableField("receive_status")
    private Integer receiveStatus;

    /** 1 项目发起，2 供方平台发起 */
    @TableField("source_type")
    private String sourceType;

    /** 供方平台单据 id */
    @TableField("source_id")
    private Long sourceId;

    @TableField("change_version")
    private Integer changeVersion;

    /** 变更后的姓名 */
    @TableField("user_name")
    private String userName;

    /** 1 法定代表人 */
    @TableField("user_type")
    private Integer userType;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    /**
     * The table has no link_phone column, unlike LinkerEntity, so a change bill carries only the
     * mobile number.
     */
    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("address")
    private String address;

    @TableField("linker_status")
    private Integer linkerStatus;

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

    /** 变更前的附件 */
    @TableField("before_agency_file_id")
    private String beforeAgencyFileId;

    @TableField("before_agency_file_name")
    private String beforeAgencyFileName;

    @TableField("before_certify_file_id")
    private String beforeCertifyFileId;

    @TableField("before_certify_file_name")
    private String beforeCertifyFileName;

    /**
     * The column is before_person_file_id, while the after-side column is legal_person_file_id.
     * The before and after names do not match by prefix, so each pair has to be mapped by hand.
     */
    @TableField("before_person_file_id")
    private String beforePersonFileId;

    @TableField("before_person_file_name")
    private String beforePersonFileName;
}
