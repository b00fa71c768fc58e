/*
 * Holds one settlement bill of a contract as callers send and read it: its state, amounts, signing
 * and push flags, the sup operator fields and attachment ids, plus six child lists of rental, day,
 * month, quantity, fee and fragmentary rows.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlement that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private BigDecimal currentSettlementTaxMny;

    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    private BigDecimal settlementMny;

    /**
     * Unlike the other child lists, this one holds the persistence type RentSettlementRentalEntity
     * rather than a VO; SupRentSettlementVO's same-named list holds a VO.
     */
    private List<RentSettlementRentalEntity> rentSettlementRentalList = new ArrayList<>();

    /**
     * Every child list and attachIds start empty rather than null; the initializer runs only at
     * construction, so a later setter call with null leaves the field null.
     */
    private List<RentSettlementDayVO> rentSettlementDayList = new ArrayList<>();

    private List<RentSettlementMonthVO> rentSettlementMonthList = new ArrayList<>();

    private List<RentSettlementQuantitiesVO> rentSettlementQuantitiesList = new ArrayList<>();

    private List<RentSettlementFeeVO> rentSettlementFeeList = new ArrayList<>();

    private List<RentSettlementFragmentaryVO> rentSettlementFragmentaryList = new ArrayList<>();

    private Integer settlementType;

    private Long orgId;

    private Long projectId;

    private String billCode;

    private String relationFlag;

    private String proportionFlag;

    private Integer signStatus;

    private Integer signatureStatus;

    private String systemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<Long> attachIds = new ArrayList<>();

    private Date settlementDate;

    private Long supplierId;

    private Integer billPushFlag;
}
