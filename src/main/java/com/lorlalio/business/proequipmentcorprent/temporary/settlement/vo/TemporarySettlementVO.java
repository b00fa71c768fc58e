/*
 * Carries one settlement bill: its header fields, four BigDecimal amounts, and lists of detail and
 * fee entities. Lombok generates the accessors, and equals and hashCode also cover BaseVO's fields
 * because of callSuper.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporarySettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer settlementType;

    private Integer billPushFlag;

    private Integer signStatus;

    private Long supplierId;

    /**
     * Here settlementDate is a Date, while ExportTemporarySettlementVO holds the same name as a
     * String, so moving values between the two needs a conversion.
     */
    private Date settlementDate;

    private Integer signatureStatus;

    private Integer billState;

    private String relationFlag;

    private String billCode;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private String contractName;

    private String supplierName;

    /**
     * The amounts are BigDecimal, so they keep exact decimal values, and each starts null until it
     * is set.
     */
    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    private BigDecimal currentSettlementTaxMny;

    /**
     * Starts as an empty ArrayList, so a new VO returns an empty list rather than null, though the
     * Lombok setter can still store null.
     */
    private List<TemporarySettlementDetailEntity> detailList = new ArrayList<>();

    /**
     * Also starts empty, as detailList does.
     */
    private List<TemporarySettlementFeeEntity> feeList = new ArrayList<>();
}
