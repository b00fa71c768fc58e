/*
 * Holds six BigDecimal quantities and amounts for printing one settlement detail, with Lombok
 * accessors and no logic, and its equality also compares the BaseVO fields because callSuper is
 * true.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialPrintSettlementDetail: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialPrintSettlementDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal storeNum;

    private BigDecimal num;

    private BigDecimal storeTaxMny;

    private BigDecimal taxMny;

    private BigDecimal thisSettleNum;
    /**
     * settleDiff is stored, not derived, because the class never computes it from the other
     * fields.
     */
    private BigDecimal settleDiff;
}
