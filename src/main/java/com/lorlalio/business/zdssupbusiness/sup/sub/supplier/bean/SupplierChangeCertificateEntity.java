/*
 * Maps one certificate row of a supplier change bill to its table through MyBatis-Plus, with
 * Lombok accessors.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商变更单的资质证书行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_change_certificate")
public class SupplierChangeCertificateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Filled with the parent change bill's id, because certificateList declares changeId as its
     * pidName.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("certificate_type_name")
    private String certificateTypeName;

    @TableField("certificate_number")
    private String certificateNumber;

    /**
     * Only the file id is stored here, unlike the access-bill certificate rows, which also keep
     * the file name and URLs.
     */
    @TableField("certificate_file_id")
    private Long certificateFileId;
}
