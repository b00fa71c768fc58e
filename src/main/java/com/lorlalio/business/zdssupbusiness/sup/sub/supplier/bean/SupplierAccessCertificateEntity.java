/*
 * Maps one qualification-certificate row of an access bill to its table through MyBatis-Plus. The
 * type id, name and code sit side by side with the file id, file name and two file URLs, and
 * accessId ties the row to its parent bill.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的资质行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_access_certificate")
public class SupplierAccessCertificateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Filled with the parent bill's id, because SupplierAccessEntity's certificateList declares
     * accessId as its pidName.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("certificate_type_id")
    private Long certificateTypeId;

    @TableField("certificate_type_name")
    private String certificateTypeName;

    @TableField("certificate_type_code")
    private String certificateTypeCode;

    @TableField("certificate_number")
    private String certificateNumber;

    @TableField("period_of_validity")
    private Date periodOfValidity;

    /**
     * This is an Integer, while SupplierAccessEntity keeps its own sourceType as a String, so the
     * two can't be compared without a conversion.
     */
    @TableField("source_type")
    private Integer sourceType;

    @TableField("certificate_file_id")
    private Long certificateFileId;

    @TableField("certificate_file_name")
    private String certificateFileName;

    @TableField("certificate_file_url")
    private String certificateFileUrl;

    @TableField("certificate_file_view_url")
    private String certificateFileViewUrl;
}
