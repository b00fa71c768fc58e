/*
 * A supplier named as bidder on one invite detail row, linked by inviteDetailId. Equality includes
 * BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatInviteDetailBidderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteDetailId;

    private Long supplierId;

    private String supplierName;
}
