/*
 * One access certificate of an admission bill, read into
 * CanInEntity.canInAccessCertificateEntityList; that list's @SubEntity names accessId rather than
 * pid as the link field, so these rows join their bill on accessId.
 */
package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An access certificate row of a supplier admission bill (accessId), from its source bill and row (sourceType,
 * sourceId, sourceDetailId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_can_in_access_certificate")
public class CanInAccessCertificateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the owning CanInEntity; renaming it would break the pidName the parent declares.
     */
    private Long accessId;
    private String certificateTypeId;
    private String certificateTypeName;
    private String certificateTypeCode;
    private String certificateNumber;
    /**
     * A Date, unlike the text dates of CanInEntity.
     */
    private Date periodOfValidity;
    private Integer sourceType;
    private Long sourceId;
    private Long sourceDetailId;
    private Long certificateFileId;
    private String certificateFileName;
    private String certificateFileUrl;
    private String issuingUnitName;
}
