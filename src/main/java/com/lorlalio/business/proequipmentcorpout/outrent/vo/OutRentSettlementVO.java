/*
 * Carries a rent-out settlement bill between layers: header fields, code and name pairs for
 * display, amounts, and six lists of detail entities. The class has no behaviour beyond what
 * Lombok generates.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementDayEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFragmentaryEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementMonthEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementQuantitiesEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent-out settlement bill with its detail lists, as the settlement controller hands it over. The
 * fields marked {@link ConvertField} are copied into the settle pool's row (BeanConvertorUtil), the
 * final-settlement flag from settlementType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private String billCode;

    @ConvertField
    private Long contractId;

    private String contractCode;

    private String contractName;

    @ConvertField
    private Long orgId;

    private String orgName;

    @ConvertField
    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private String employeeName;

    private Integer rentHarborType;

    private String rentHarborTypeName;

    @ConvertField(targetField = "ultimateFlag")
    private Integer settlementType;

    private String settlementTypeName;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so any time of day is dropped
     * from the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ConvertField(targetField = "settleDate")
    private Date settlementDate;

    /**
     * settlementMny, not currentSettlementMny, is the amount copied into curMny.
     * currentSettlementMny and currentSettlementTaxMny carry no ConvertField and stay out of the
     * pool row.
     */
    @ConvertField(targetField = "curMny")
    private BigDecimal settlementMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settlementTaxMny;

    private BigDecimal currentSettlementMny;

    private BigDecimal currentSettlementTaxMny;

    @ConvertField
    private Integer billState;

    private String billStateName;

    private Integer billPushFlag;

    private Integer signStatus;

    private String signStatusName;

    private Integer signatureStatus;

    private String relationFlag;

    private String proportionFlag;

    /**
     * None of the detail lists is annotated, so none reaches the pool row. They hold entity
     * objects directly and stay null unless set.
     */
    private List<OutRentSettlementRentalEntity> rentSettlementRentalList;

    private List<OutRentSettlementDayEntity> rentSettlementDayList;

    private List<OutRentSettlementMonthEntity> rentSettlementMonthList;

    private List<OutRentSettlementQuantitiesEntity> rentSettlementQuantitiesList;

    private List<OutRentSettlementFeeEntity> rentSettlementFeeList;

    private List<OutRentSettlementFragmentaryEntity> rentSettlementFragmentaryList;

    private String outOrgCode;

    private String outOrgName;

    private Long outOrgId;

    private Integer rentType;

    private String rentTypeName;

    private String orgCode;
}
