/*
 * Holds one rent contract line as the price library records it. It carries the equipment and its
 * category, the rent type, the quantity, the unit prices and amounts with and without tax, and the
 * contract, organisation, area and dates. Lombok builds the accessors.
 */
package com.lorlalio.business.pricelib.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentPriceContract that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentPriceContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * sourceId and contractId are separate Longs, and neither is filled from the other.
     */
    private Long sourceId;

    private BigDecimal contractNum;

    private Integer rentType;

    private Long docCategoryId;

    private Long docId;

    private Long contractId;

    private BigDecimal contractTaxRate;

    private BigDecimal contractPrice;

    private BigDecimal contractTaxPrice;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private String memo;

    private String spec;

    private String manufacturer;

    private String docCode;

    private String docName;

    private String docCategoryName;

    private String unitName;

    private Long orgId;

    private String pcCardUrl;

    private Date settlementDate;

    /**
     * outFlag is an Integer rather than an int, so an unset value reads as null, and unboxing it
     * in a condition throws NullPointerException.
     */
    private Integer outFlag;

    private Date signDate;

    private Long unitId;

    private String docInnerCode;

    private String contractName;

    private String contractCode;

    private String performanceStatus;

    /**
     * area and areaName are set independently of each other.
     */
    private String area;

    private String areaName;

    private Long targetResultId;
}
