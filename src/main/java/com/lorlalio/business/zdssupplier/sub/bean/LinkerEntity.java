/*
 * MyBatis-Plus maps this class to ejc_supplier_sub_linker. A row is the linker archive: the
 * supplier, identity and contacts, the tenant and the supUserId account, the change fields, the
 * access origin, the authorization and certificate files, and the ERP sync status.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包供应商联系人；协同账号 supUserId 建在供应商租户 tenant 下。
 */
@Data
@TableName("ejc_supplier_sub_linker")
public class LinkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("link_phone")
    private String linkPhone;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("address")
    private String address;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    /**
     * This sourceId is a String column, while LinkerChangeEntity keeps its sourceId as a Long.
     */
    @TableField("source_id")
    private String sourceId;

    @TableField("tenant")
    private Long tenant;

    @TableField("sup_user_id")
    private Long supUserId;

    @TableField("coordination")
    private String coordination;

    @TableField("date_type")
    private Integer dateType;

    @TableField("change_status")
    private Integer changeStatus;

    @TableField("change_id")
    private Long changeId;

    @TableField("bill_state")
    private Integer billState;

    /**
     * accessId and the source_detail_id column below record which access bill and row the archive
     * came from. Here source_detail_id is a real column, unlike LinkerAccessEntity's
     * sourceDetailId, which is not stored.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("change_version")
    private Integer changeVersion;

    @TableField("enable_status")
    private Integer enableStatus;

    @TableField("linker_status")
    private Integer linkerStatus;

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

    /**
     * These two file ids have no matching name columns, unlike the agency, certify and
     * legal-person files above.
     */
    @TableField("social_security_certificate_file_id")
    private String socialSecurityCertificateFileId;

    @TableField("user_certificate_file_id")
    private String userCertificateFileId;

    @TableField("sync_erp_status")
    private String syncErpStatus;

    /** 来源准入单的联系人行 id */
    @TableField("source_detail_id")
    private Long sourceDetailId;
}
