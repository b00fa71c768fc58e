/*
 * Same eight fields as RentDocumentSupplierDetailVO and RentNoticeSupplierDetailVO, but Lombok's
 * equals checks the type, so an instance never equals one of theirs.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentInviteSupplierEntity} that callers send and receive.
 */
@Data
public class RentInviteSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private String memo;
    private String sourceId;
    private Long supplierId;
    private String supplierName;
    private String mobile;
    private String materialContent;
    private String tenantUserName;
}
