/*
 * Holds one supplier's row of a collect: price, technology, business, total and average scores as
 * BigDecimal, rank and flags, and sell amounts, keyed by lot and supplierId.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class CollectSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * CollectVO.splitDetailList groups rows by this value in ascending order and puts every row
     * where it is null into one last group.
     */
    private Integer lot;

    private Long supplierId;

    private BigDecimal priceScore;

    private BigDecimal technologyScore;

    private BigDecimal businessScore;

    private BigDecimal totalScore;

    private BigDecimal averageScore;

    private Integer supplierFlag;

    private Integer rankNum;

    private Integer candidateFlag;

    private BigDecimal sellMny;

    private BigDecimal sellTaxMny;

    private Long pid;

    private String supplierName;

    private String socialCreditCode;

    private Integer inStore;




}
