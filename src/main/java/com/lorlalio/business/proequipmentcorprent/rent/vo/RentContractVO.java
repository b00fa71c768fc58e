/*
 * Carries a rent contract's data between callers: its identity, signing and filing state,
 * supplier, party, organisation and project references, amounts, and three lists of day, month and
 * quantity rent details. Lombok's @Data generates the accessors, and equals and hashCode also
 * include the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentContract that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentContractVO extends BaseVO {

    /**
     * Kept constant so Java serialization keeps accepting instances written by compatible builds
     * of this class.
     */
    private static final long serialVersionUID = 1L;

    private String signatureState;

    private Integer filingRef;

    private Date effectiveDate;

    private Date signedDate;

    private Long contractFileId;

    private Integer contractFileSyncFlag;

    private String monthSettlement;

    private BigDecimal contractTax;

    private String contractName;

    private String contractCode;

    private Long supplierId;

    private String supplierName;

    private String meterRentType;

    private String meterRentTypeName;

    /**
     * The three detail lists start empty rather than null, so a new instance can be iterated or
     * added to without a null check.
     */
    private List<RentDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    private List<RentMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    private List<RentQuantitiesDetailedEntity> rentQuantitiesDetailedList = new ArrayList<>();

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private String rentHarborType;

    private Integer supplementFlag;

    private Long mainContractId;

    private String mainContractName;

    private String mainContractCode;

    private Long partyId;

    private String partyName;

    /**
     * Amounts use BigDecimal so decimal values are held exactly, with no binary floating-point
     * rounding.
     */
    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Integer purchaseType;

    private String contractPerformanceState;

    private Long projectId;

    private String projectName;

    private Long targetResultId;

    private Integer filingStatus;
}
