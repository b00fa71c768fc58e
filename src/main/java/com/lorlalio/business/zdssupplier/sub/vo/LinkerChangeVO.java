/*
 * Carries a linker change bill. For each of the three files it holds the new id and name beside
 * the before values, so the old and new file can be compared. Lombok's @Data, without callSuper,
 * builds equals and hashCode from this class's own fields alone.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * 分包供应商联系人变更单（字段同 LinkerChangeEntity），changeField：与联系人档案不同的字段。
 */
@Data
public class LinkerChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long linkerId;

    private Long supplierId;

    private String code;

    private Integer billState;

    private Integer receiveStatus;

    private String sourceType;

    private Long sourceId;

    private Integer changeVersion;

    private String userName;

    private Integer userType;

    private Integer idCardType;

    private String idCardId;

    private String mobileLinkPhone;

    private String electronicMail;

    private String address;

    private Integer linkerStatus;

    private String agencyFileId;

    private String agencyFileName;

    private String certifyFileId;

    private String certifyFileName;

    private String legalPersonFileId;

    private String legalPersonFileName;

    private String beforeAgencyFileId;

    private String beforeAgencyFileName;

    private String beforeCertifyFileId;

    private String beforeCertifyFileName;

    private String beforePersonFileId;

    private String beforePersonFileName;

    private List<String> changeField;
}
