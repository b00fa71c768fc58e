/*
 * A value object with the same field names and types as PriceContractCollectEntity; it is the
 * shape that getPriceContractByDocIds maps each queried row into, keeping prices as BigDecimal and
 * signDate as java.util.Date.
 */
package com.lorlalio.business.prosub.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PriceContractCollectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long docId;

    private String docCode;

    private String docName;

    private String unit;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long projectId;

    private Date signDate;
}
