/*
 * Holds one priced purchase line: which bill, organisation, department, contract and supplier it
 * came from, the material and unit, the price without and with tax, and the signing date.
 */
package com.lorlalio.business.zdsmaterial.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A price history row as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long orgId;
    private Long projectDepartmentId;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String unitName;
    /**
     * BigDecimal keeps the exact decimal scale of both prices, where floating point would round.
     */
    private BigDecimal price;
    private BigDecimal taxPrice;
    private Date signDate;
}
