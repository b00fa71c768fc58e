/*
 * Maps a supplier linker archive row through MyBatis-Plus with Lombok-generated accessors; it
 * joins other tables by plain ids: supplierId to the supplier archive, accessId and sourceDetailId
 * to the access data it was built from, and changeId to the latest linker change bill.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商联系人；coordination 为 "1" 时已有协同账号 supUserId（租户 tenant）。Only the columns the built callers use.
 */
@Data
@TableName("ejc_supplier_material_linker")
public class MatLinkerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_code")
    private String supplierCode;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("id_card_type")
    private Integer idCardType;

    @TableField("id_card_id")
    private String idCardId;

    @TableField("electronic_mail")
    private String electronicMail;

    @TableField("address")
    private String address;

    @TableField("user_type")
    private Integer userType;

    @TableField("enable_status")
    private Integer enableStatus;

    @TableField("type_id")
    private Integer typeId;

    @TableField("linker_mark")
    private Integer linkerMark;

    @TableField("linker_status")
    private Integer linkerStatus;

    @TableField("date_type")
    private Integer dateType;

    /**
     * A String here, though the change and invite entities hold sourceId as a Long.
     */
    @TableField("source_id")
    private String sourceId;

    @TableField("access_id")
    private Long accessId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    /**
     * Same name and Integer type as MatLinkerChangeEntity.changeVersion.
     */
    @TableField("change_version")
    private Integer changeVersion;

    /** The change bill that last changed the linker (changeStatus: SupLinkerEnum 未变更/变更中/已变更); a rejection clears it. */
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;

    @TableField("change_status")
    private Integer changeStatus;

    /**
     * syncErpStatus is a String, as on MatSupplierEntity, not an Integer code like the statuses
     * above.
     */
    @TableField("sync_erp_status")
    private String syncErpStatus;

    @TableField("mobile_link_phone")
    private String mobileLinkPhone;

    @TableField("tenant")
    private Long tenant;

    @TableField("sup_user_id")
    private Long supUserId;

    /**
     * Held as a String, so a test for the coordinated case has to compare with the text "1", not
     * with a number.
     */
    @TableField("coordination")
    private String coordination;
}
