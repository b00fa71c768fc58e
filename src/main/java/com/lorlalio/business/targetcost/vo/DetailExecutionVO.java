/*
 * Lombok @Data gives this flat row of a category, contract, document, item, quantities, prices,
 * tax rate and amounts its getters, setters, equals, hashCode and toString.
 */
package com.lorlalio.business.targetcost.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 执行明细
 */
@Data
public class DetailExecutionVO {

    private Long categoryId;

    private String categoryCode;

    private String categoryInnerCode;

    private String categoryName;

    /**
     * A boxed Boolean, so this flag and categoryFlag may be null as well as true or false.
     */
    private Boolean categoryContainFlag;

    private Boolean categoryFlag;

    private Long contractId;

    private Long docId;

    private Integer docType;

    private Long sourceBillId;

    private Long sourceId;

    private String code;

    private String name;

    private String spec;

    private Long unitId;

    private String unitName;

    private Integer rentType;

    private BigDecimal num;

    private BigDecimal quantityNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal money;

    private BigDecimal taxMoney;

    private Long tenantId;

    private Integer version;

    /**
     * Kept as a String, so no date format or time zone is applied to it.
     */
    private String billDate;

    private String memo;

    private String linkUrl;

    private Long contractDetailId;
}
