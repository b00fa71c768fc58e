/*
 * Holds one certificate row of an access bill, linked to it by accessId. It gives the certificate
 * type by id, name and code, and also carries the certificate number, a validity date, a
 * sourceType code and the certificate file's id, name, url and view url.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的资质行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessCertificateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private Long certificateTypeId;

    private String certificateTypeName;

    private String certificateTypeCode;

    private String certificateNumber;

    private Date periodOfValidity;

    private Integer sourceType;

    private Long certificateFileId;

    private String certificateFileName;

    private String certificateFileUrl;

    private String certificateFileViewUrl;
}
