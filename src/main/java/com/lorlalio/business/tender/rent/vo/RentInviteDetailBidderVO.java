package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentInviteDetailBidderEntity} that callers send and receive.
 */
@Data
public class RentInviteDetailBidderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long parentId;

    private Long inviteDetailId;

    private Long supplierId;

    private String supplierName;
}
