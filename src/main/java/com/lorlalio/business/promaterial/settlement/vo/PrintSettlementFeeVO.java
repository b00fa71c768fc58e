package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A printed settlement's fee row, with what was settled before.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PrintSettlementFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal feeNum;
    private BigDecimal feeTaxMny;
    private BigDecimal thisFeeNum;
}
