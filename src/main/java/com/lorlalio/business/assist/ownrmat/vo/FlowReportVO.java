/*
 * Extends FlowVO with quantity, price and money figures keyed by material, org and project. It
 * also holds a list of nested FlowReportVO rows, so one report row can carry its own detail rows.
 */
package com.lorlalio.business.assist.ownrmat.vo;

import java.math.BigDecimal;
import java.util.List;

import com.lorlalio.business.store.vo.FlowVO;
import lombok.EqualsAndHashCode;
import lombok.Data;

/**
 * With callSuper set, Lombok's equals and hashCode cover FlowVO's fields as well as every field
 * below, detailList included, so two rows with equal figures but different detail lists are not
 * equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FlowReportVO extends FlowVO {

    private static final long serialVersionUID = 1L;

    private List<FlowReportVO> detailList;

    private BigDecimal idleNum;

    private Long idleRecordId;

    private Long materialId;

    private BigDecimal netMny;

    private BigDecimal netTaxMny;

    private Long orgId;

    private String orgProMateIds;

    private BigDecimal outLockNum;

    private BigDecimal presentNum;

    private Long projectId;

    private BigDecimal purchaseMny;

    private BigDecimal purchasePrice;

    private BigDecimal purchaseTaxMny;

    private BigDecimal purchaseTaxPrice;

    private BigDecimal residualMny;

    private BigDecimal residualTaxMny;

    private BigDecimal shareMny;

    private BigDecimal shareTaxMny;

    private BigDecimal surplusNum;

    private BigDecimal useNum;
}
