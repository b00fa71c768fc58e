/*
 * Holds one rent bill of a contract: its bill and settlement states, the rental date, the project,
 * organisation and employee ids and names, and three child lists of day, month and quantity rows.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.util.List;
import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent bill of an equipment contract, as the rent-out settlement lists the unsettled ones.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Date rentalDate;

    private Integer billState;

    private Integer settlementState;

    /**
     * These three lists have no initial value, unlike the lists in the settlement VOs, so they
     * stay null until set.
     */
    private List<RentRentalDayVO> rentRentalDayList;

    private List<RentRentalMonthVO> rentRentalMonthList;

    private List<RentRentalQuantitiesVO> rentRentalQuantitiesList;

    private String parentOrgCode;

    private Long parentOrgId;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private String parentOrgName;

    private Long employeeId;

    private String employeeName;
}
