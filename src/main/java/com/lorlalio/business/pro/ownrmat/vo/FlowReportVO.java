/*
 * Adds report quantities and paired amounts without and with tax to FlowVO; equality includes
 * FlowVO's fields.
 */
package com.lorlalio.business.pro.ownrmat.vo;

import java.math.BigDecimal;
import java.util.List;

import com.lorlalio.business.store.vo.FlowVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A store flow of own materials with the report's present quantity, purchase and residual amounts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FlowReportVO extends FlowVO {

    private static final long serialVersionUID = 1L;

    /**
     * Child rows of the same type, each able to hold its own detailList, so a report row can form
     * a tree of any depth, and the list may be null.
     */
    private List<FlowReportVO> detailList;

    private BigDecimal idleNum;

    private Long idleRecordId;

    private String orgProMateIds;

    private BigDecimal presentNum;

    private BigDecimal purchaseMny;

    private BigDecimal purchaseTaxMny;

    private BigDecimal residualMny;

    private BigDecimal residualTaxMny;

    private BigDecimal shareMny;

    private BigDecimal shareTaxMny;

    private BigDecimal useNum;
}
