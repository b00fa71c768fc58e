/*
 * Row type returned by queryPrintSettlementDetail, holding quantities and taxed amounts in
 * contract and store form, plus this settlement's quantity and a difference.
 */
package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A printed settlement's material row, with what was settled before.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrintSettlementDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal num;
    private BigDecimal storeNum;
    private BigDecimal taxMny;
    private BigDecimal storeTaxMny;
    private BigDecimal thisSettleNum;
    private BigDecimal settleDiff;
}
