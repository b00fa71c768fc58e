/*
 * Carries the same fields by name as RentSettlementVO, bill state, amounts, signing and push
 * flags, sup operator fields, attachment ids and six child lists, but its day, month, quantity,
 * fee and rental lists hold the Sup row types instead.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlement that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Every list here starts empty, not null, until a setter replaces it.
     */
    private List<SupRentSettlementDayVO> rentSettlementDayList = new ArrayList<>();

    private List<SupRentSettlementMonthVO> rentSettlementMonthList = new ArrayList<>();

    /**
     * Holds SupRentSettlementRentalVO, where RentSettlementVO's list of this name holds the entity
     * RentSettlementRentalEntity.
     */
    private List<SupRentSettlementRentalVO> rentSettlementRentalList = new ArrayList<>();

    private List<SupRentSettlementQuantitiesVO> rentSettlementQuantitiesList = new ArrayList<>();

    private List<SupRentSettlementFeeVO> rentSettlementFeeList = new ArrayList<>();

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

    /**
     * Uses RentSettlementFragmentaryVO, the only child element type this class shares with
     * RentSettlementVO.
     */
    private List<RentSettlementFragmentaryVO> rentSettlementFragmentaryList = new ArrayList<>();

    private Long contractId;

    private Long projectId;

    private Long orgId;

    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    private Integer billState;

    private Date settlementDate;

    private Long supplierId;

    private Integer settlementType;

    private Integer billPushFlag;

    private BigDecimal currentSettlementTaxMny;

    private BigDecimal currentSettlementMny;
}
