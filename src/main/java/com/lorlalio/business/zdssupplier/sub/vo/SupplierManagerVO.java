/*
 * Holds one project manager of a supplier in a single flat shape. It mixes identity, contact,
 * account and enable statuses, source links and the fields of one personal certificate and a
 * social-security file. Lombok's @Data generates the accessors, and its equality ignores BaseVO's
 * fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包供应商项目经理（审批人），ISubManagerApi 的应答体
 */
@Data
public class SupplierManagerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    /**
     * This is a numeric code. Its display text is carried separately in idCardTypeName at the end
     * of the class.
     */
    private Integer idCardType;
    private String idCardId;
    private String projectManagerName;
    private Integer projectManagerStatus;
    private String mobileLinkPhone;
    private String linkPhone;
    private String electronicMail;
    private String address;
    private Integer synergyAccountStatus;
    private Integer enableStatus;
    private Long sourceId;
    private Long sourceDetailId;
    private Long tenant;
    private String coordination;
    private String thirdSourceId;
    private Long supUserId;
    private String supplierSid;
    private String userGroup;
    private String userStatus;
    private String userCertificateName;
    /**
     * File ids in this class are Strings, while supUserId and the certificate level and region ids
     * are Longs, so the two kinds cannot be compared directly.
     */
    private String userCertificateFileId;
    private String userCertificateFileName;
    private String userCertificateFilePath;
    private Long userCertificateLevelId;
    private String userCertificateLevelName;
    private String userCertificateNumber;
    private Long userCertificateRegionId;
    private String userCertificateRegion;
    private String userCertificateMajorSId;
    private String userCertificateMajorId;
    private String userCertificateMajorName;
    private String socialSecurityCertificateFileId;
    private String socialSecurityCertificateFileName;
    private String idCardTypeName;
}
