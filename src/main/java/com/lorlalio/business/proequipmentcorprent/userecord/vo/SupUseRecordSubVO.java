/*
 * Carries one line of a SupUseRecordVO's useRecordSubList: equipment descriptors, three workloads,
 * contract prices, a tax rate and the money amounts, with Lombok accessors.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupUseRecordSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String equipmentExitCode;

    private String equipmentType;

    private Long equipmentTypeId;

    private String equipmentName;

    private Long equipmentNameId;

    private String spec;

    private String billingUnit;

    private String unit;

    private String rentType;

    /**
     * The workloads and the money fields are BigDecimal and start null. Nothing here computes mny
     * or taxMny from the prices and workloads.
     */
    private BigDecimal contractWorkload;

    private BigDecimal cumulativeWorkload;

    private BigDecimal billingWorkload;

    private String detailMemo;

    private Long contractId;

    private Long pid;

    private Long equipmentId;

    private Long sourceId;

    private BigDecimal contractPrice;

    private BigDecimal contractTaxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal tax;

    private BigDecimal contractTaxRate;
}
