/*
 * Carries a material linker invite bill: the supplier, the invited linker's name and contacts, the
 * invite link, the inviter, and the bill's status.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人邀请单；flowType 为状态变更时记入流水的类型（空时取状态）。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerInviteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long supplierId;

    private String supplierName;

    private String linkerName;

    private String linkPhone;

    private String linkEmail;

    private String inviteUrl;

    private Long inviterId;

    private String inviterName;

    private String inviterPhone;

    private String status;

    /**
     * sourceId is a Long here but a String on MatLinkerVO, so a property-by-property copy between
     * the two needs an explicit conversion.
     */
    private Long sourceId;

    private String billPushFlag;

    private String flowType;
}
