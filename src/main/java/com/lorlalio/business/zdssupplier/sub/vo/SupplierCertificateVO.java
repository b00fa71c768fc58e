/*
 * Holds one certificate row of a supplier file, keeping the certificate type as id, code and name,
 * plus the file's id, name and URL. Its @Data equality skips BaseVO's fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * 分包商档案的证书行；sourceDetailId 为准入单上对应行的 id。
 */
@Data
public class SupplierCertificateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long sourceDetailId;

    private String certificateTypeName;

    private String certificateNumber;

    private Long certificateTypeId;

    private String certificateTypeCode;

    /**
     * The Lombok getter hands out this same Date instance, so changing the returned object changes
     * the row.
     */
    private Date periodOfValidity;

    private Long certificateFileId;

    private String certificateFileName;

    private String certificateFileUrl;
}
