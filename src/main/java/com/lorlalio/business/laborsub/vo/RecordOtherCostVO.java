/*
 * One other-cost line held in a record, with quantity, tax rate, prices and amounts with and
 * without tax, and links to its contract, change and record.
 */
package com.lorlalio.business.laborsub.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 费用计录
 */
@Data
public class RecordOtherCostVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String treeIndex;

    private String costName;

    private BigDecimal costNum;

    private BigDecimal costPrice;

    /**
     * Stored as given; this class computes none of the tax figures from it.
     */
    private BigDecimal costRate;

    private BigDecimal costPriceWithTax;

    private BigDecimal costAmt;

    private BigDecimal costAmtWithTax;

    private BigDecimal costTaxAmt;

    private String costMemo;

    private Long changeId;

    private Long changeBid;

    private Long contractId;

    private String changeType;

    private Long recordId;

    private Long srcTableId;
}
