/*
 * Holds an entry invitation for a subcontractor contact as a Lombok @Data bean with no logic; its
 * equals and hashCode take in BaseVO's fields too.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人进场邀请
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LinkerInviteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String status;

    private Long sourceId;

    private String inviteCode;

    /**
     * A java.util.Date, so it keeps a full timestamp and not just a day.
     */
    private Date timeValidity;

    private Long inviterId;

    private String inviterName;

    private Long supplierId;

    private String supplierName;

    private String supplierCode;

    private String linkerName;

    private String linkPhone;

    private String linkEmail;

    private String systemId;
}
