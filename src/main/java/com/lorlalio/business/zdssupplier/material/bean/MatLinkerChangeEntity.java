/*
 * Maps one linker change bill to its table through MyBatis-Plus, with Lombok @Data generating the
 * accessors; each changed value sits in its own column beside a paired before value, so one row
 * shows both sides of the change. The three authorization files are each kept as an id String and
 * a name String, and the before_ columns repeat that shape.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商联系人变更单：联系人档案 linkerId 改后的姓名 userName（改前 beforeName）、类型、证件、电话、邮箱、地址与授权文件；
 * sourceId 为供方平台上的变更单，receiveStatus 为其接收状态（SupLinkerEnum）。
 */
@Data
@TableName("ejc_supplier_material_linker_change")
public class MatLinkerChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Points at the MatLinkerEntity row being changed; that entity keeps changeId and changeStatus
     * on its side for the reverse link.
     */
    @TableField("linker_id")
    private Long linkerId;

    @TableField("code")
    private String code;

    @TableField("tenant")
    private Long tenant;

    @TableField("receive_status")
    private Integer receiveStatus;

    @TableField("bill_state")
    private Integer billState;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private String sourceType;

    @TableField("supplier_id")
    private Long supplierId;

    /**
     * Same name and Integer type as MatLinkerEntity.changeVersion.
     */
    @TableField("change_version")
    private Integer changeVersion;

    @TableField("name")
    private String name;

    @TableField("user_name")
    private String userName;

    @TableField("before_name")
    private String beforeName;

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

    /**
     * File ids here are Strings, whereas the attachment row entities in this package hold fileId
     * as a Long.
     */
    @TableField("legal_person_file_id")
    private String legalPersonFileId;

    @TableField("legal_person_file_name")
    private String legalPersonFileName;

    @TableField("agency_file_id")
    private String agencyFileId;

    @TableField("agency_file_name")
    private String agencyFileName;

    @TableField("certify_file_id")
    private String certifyFileId;

    @TableField("certify_file_name")
    private String certifyFileName;

    /**
     * Before-change copies of the three file id and name pairs, in the same order as the
     * after-change group above.
     */
    @TableField("before_person_file_id")
    private String beforePersonFileId;

    @TableField("before_person_file_name")
    private String beforePersonFileName;

    @TableField("before_agency_file_id")
    private String beforeAgencyFileId;

    @TableField("before_agency_file_name")
    private String beforeAgencyFileName;

    @TableField("before_certify_file_id")
    private String beforeCertifyFileId;

    @TableField("before_certify_file_name")
    private String beforeCertifyFileName;

    @TableField("memo")
    private String memo;
}
