/*
 * Maps one supplier line of a candidate bill (table ejc_procurement_candidate_supplier): the
 * supplier's id, name and social credit code, the lot with its rank, two amounts and several
 * Integer flags.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_candidate_supplier")
public class CandidateSupplierEntity extends BaseEntity {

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

    /**
     * BigDecimal keeps amounts exact; compare them with compareTo, because equals also weighs
     * scale, so 1.0 and 1.00 differ.
     */
    private BigDecimal sellMny;

    private BigDecimal sellTaxMny;

    private Integer candidateFlag;

    private Integer inStore;






}
