/*
 * Carries a supplier's outcome in a picketage: flags, money with and without tax, win notice id,
 * average and gross score and rank. Equals covers these fields, not BaseVO's.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity} that callers send and receive.
 */
@Data
public class RentPicketageSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long picketageId;
    private String memo;
    private Integer scFlag;
    private Integer signFlag;
    private Integer sendFlag;
    private Long supplierTenantId;
    private Long supplierId;
    private String supplierName;
    private BigDecimal money;
    private BigDecimal moneyTax;
    private Integer tenderFlag;
    private Long winnoticeId;
    /**
     * avgScore 90.5 and 90.50 make unequal beans, since BigDecimal equals compares scale too.
     */
    private BigDecimal avgScore;
    private BigDecimal grossScore;
    private Integer rank;
}
