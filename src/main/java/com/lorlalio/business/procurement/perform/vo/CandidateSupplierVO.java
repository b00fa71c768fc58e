/*
 * Supplier row of a candidate, with its lot, rank, sell amounts and flags; accessors come from
 * Lombok @Data. CandidateVO splits these rows by lot and puts rows with a null lot into one last
 * group.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class CandidateSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;

    private String sourceType;

    private Long pid;

    private Long supplierId;

    private String supplierName;

    private String socialCreditCode;

    private Integer supplierFlag;

    private Integer lot;

    private Integer rankNum;

    private BigDecimal sellMny;

    private BigDecimal sellTaxMny;

    private Integer candidateFlag;

    private Integer inStore;




}
