/*
 * Lombok data holder for one supplier row; the id field is spelled suplyId, so its accessors are
 * getSuplyId and setSuplyId.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import java.math.BigDecimal;
import lombok.Data;


/**
 * 供应商的合同汇总
 */
@Data

public class SupplierVO {

    private Long suplyId;

    private String name;

    private String socialCreditCode;

    private String supplyTypeName;

    private Integer contractNum;

    private BigDecimal contractTaxMny;

    private BigDecimal settleTaxMny;
}
