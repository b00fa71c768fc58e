/*
 * Supplier row of an approval, carrying its lot, rank and sell amounts, with Lombok @Data
 * accessors. ApproveVO groups these rows by lot and puts rows with a null lot into one last group.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ApproveSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long pid;

    private Integer supplierFlag;

    private Integer inStore;

    private String socialCreditCode;

    private Integer rankNum;

    private BigDecimal sellMny;

    private BigDecimal sellTaxMny;

    private Integer lot;

    private String supplierName;


}
