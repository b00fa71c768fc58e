/*
 * Flat carrier of a subcontractor linker. It holds the linker's subcontractor code and name,
 * coordination tenant and user, change and access state, files and ERP sync status. Equality comes
 * from @Data without callSuper, so it covers only these fields and ignores BaseVO's.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包供应商联系人，ISubLinkerApi 的请求与应答体
 */
@Data
public class LinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private String supplierCode;
    private String supplierName;
    private String code;
    private Long sourceDetailId;
    private Integer userType;
    private String name;
    private String mobileLinkPhone;
    private String linkPhone;
    private String electronicMail;
    private Integer idCardType;
    private String idCardId;
    private String sourceId;
    private Long tenant;
    private Long supUserId;
    private String coordination;
    private Integer dateType;
    private Integer changeStatus;
    private Long changeId;
    private Integer billState;
    private Long accessId;
    private Integer changeVersion;
    private Integer enableStatus;
    private Integer linkerStatus;
    private String userName;
    private String agencyFileId;
    private String agencyFileName;
    private String certifyFileId;
    private String certifyFileName;
    private String legalPersonFileId;
    private String legalPersonFileName;
    private String socialSecurityCertificateFileId;
    private String userCertificateFileId;
    private String syncErpStatus;
}
