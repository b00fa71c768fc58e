/*
 * Carries a linker access bill: the linker's contact and identity data, the invite and inviter it
 * came from, and three files, each held as an id and name pair. Lombok's @Data, without callSuper,
 * builds equality from the fields declared here only, not from BaseVO's.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包联系人准入单。
 */
@Data
public class LinkerAccessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private String code;

    private Integer billState;

    private Long inviteId;

    private Long inviterId;

    private String inviterName;

    private String sourceType;

    private Long supplierId;

    private String name;

    private String mobileLinkPhone;

    private String linkPhone;

    private String electronicMail;

    private Integer idCardType;

    private String idCardId;

    private Integer userType;

    private String userName;

    private String agencyFileId;

    private String agencyFileName;

    private String certifyFileId;

    private String certifyFileName;

    private String legalPersonFileId;

    private String legalPersonFileName;
}
