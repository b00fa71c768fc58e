/*
 * Carries a material supplier access invitation: its bill code, status and return reason, the
 * source id and invite code, the expiry time, the inviter, and the invited supplier's name, phone,
 * system id and company character.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入邀请。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierInviteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String status;

    private String backReason;

    private Long sourceId;

    private String inviteCode;

    private Date timeValidity;

    private Long inviterId;

    private String inviterName;

    private String supplierName;

    private String linkPhone;

    private String systemId;

    private String companyCharacter;
}
