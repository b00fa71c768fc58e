/*
 * Holds one line of SupAcceptVO's detailList: quantity, price, tax price, tax rate, tax and
 * amounts, with acceptId and sourceId. Lombok equality calls BigDecimal.equals, so 5.0 and 5.00
 * differ.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SupAcceptDetailEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupAcceptDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long acceptId;

    private BigDecimal detailMny;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTax;

    private BigDecimal detailTaxMny;

    private BigDecimal detailTaxPrice;

    private BigDecimal detailTaxRate;

    private Long sourceId;
}
