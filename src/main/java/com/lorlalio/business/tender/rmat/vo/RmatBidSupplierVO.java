package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rmat.bean.RmatBidSupplierEntity} that callers send and receive.
 */
@Data
public class RmatBidSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long bidId;
    private Long supplierId;
    private String supplierName;
}
