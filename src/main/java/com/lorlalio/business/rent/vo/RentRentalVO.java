/*
 * Carries a rent rental bill's header values between callers, together with its day, month and
 * quantity detail lists. Lombok generates the accessors, and its equals and hashCode also compare
 * the BaseVO fields.
 */
package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRental that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String parentOrgCode;

    private Long contractId;

    /**
     * This list and the month and quantities lists below start empty, so a new instance returns a
     * list from their getters rather than null.
     */
    private List<RentRentalDayVO> rentRentalDayList = new ArrayList<>();

    private List<RentRentalMonthVO> rentRentalMonthList = new ArrayList<>();

    private List<RentRentalQuantitiesVO> rentRentalQuantitiesList = new ArrayList<>();

    private Long parentOrgId;

    private Long orgId;

    private Long projectId;

    private Date rentalDate;

    private String projectCode;

    private String projectName;

    private String orgCode;

    private String orgName;

    private String parentOrgName;

    private Long employeeId;

    private String employeeName;

    private String billCode;

    private Integer settlementState;

    private String relationFlag;

    private String rentalType;

    private String proportionFlag;

    private BigDecimal rentTotalMny;

    private BigDecimal rentTotalTaxMny;

    private BigDecimal rentTotalTax;

    private String rentType;

    private String contractName;

    private String contractCode;

    private Long supplierId;

    private String supplierName;

    private String meterRentType;

    private String meterRentTypeName;

    private Integer billState;
}
