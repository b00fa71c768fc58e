/*
 * Carries one linker's access record for transport: the invitation and inviter, the supplier, the
 * linker's identity and contact details, three attachments, and the bill state and source. Lombok
 * generates its accessors, and equals and hashCode also include the fields of BaseVO.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人进场
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LinkerAccessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private Long inviterId;

    private String inviterName;

    private Date timeValidity;

    private Long supplierId;

    private String supplierName;

    private String supplierCode;

    private Long accessId;

    private String code;

    private String name;

    private String userName;

    private Integer userType;

    private Integer idCardType;

    private String idCardId;

    private String mobileLinkPhone;

    private String electronicMail;

    private String address;

    /**
     * Each attachment is held as its own id, name and URL; the URL is a separate field and is not
     * derived here.
     */
    private String legalPersonFileId;

    private String legalPersonFileName;

    private String legalPersonFileUrl;

    private String agencyFileId;

    private String agencyFileName;

    private String agencyFileUrl;

    private String certifyFileId;

    private String certifyFileName;

    private String certifyFileUrl;

    private String fileViewUrl;

    private String memo;

    private Integer billState;

    private String billPushFlag;

    private String sourceType;

    private String systemId;
}
