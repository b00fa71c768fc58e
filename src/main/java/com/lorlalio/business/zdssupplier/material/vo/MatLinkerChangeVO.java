/*
 * Carries a material supplier linker change bill to callers as a Lombok bean. @Data generates the
 * accessors and toString, and callSuper = true makes equals and hashCode also compare the fields
 * inherited from BaseVO. Most changed values sit beside a before-prefixed copy, such as name and
 * beforeName, so both sides of the change travel in one object.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商联系人变更单 (MatLinkerChangeEntity) as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long linkerId;

    private String code;

    private Long tenant;

    private Integer receiveStatus;

    private Integer billState;

    private Long sourceId;

    private String sourceType;

    private Long supplierId;

    private Integer changeVersion;

    private String name;

    private String userName;

    private String beforeName;

    private Integer userType;

    private Integer idCardType;

    private String idCardId;

    private String mobileLinkPhone;

    private String electronicMail;

    private String address;

    private String legalPersonFileId;

    private String legalPersonFileName;

    private String agencyFileId;

    private String agencyFileName;

    private String certifyFileId;

    private String certifyFileName;

    /**
     * The before-side file ids and names are paired Strings like the current-side ones. These file
     * ids are Strings, while MatSupplierAttachesVO keeps its fileId as a Long.
     */
    private String beforePersonFileId;

    private String beforePersonFileName;

    private String beforeAgencyFileId;

    private String beforeAgencyFileName;

    private String beforeCertifyFileId;

    private String beforeCertifyFileName;

    private String memo;
}
