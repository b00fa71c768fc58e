/*
 * Holds one unsettled rent bill of an equipment contract as a Lombok value object on the framework
 * BaseVO. It carries the bill's dates and states, its day, month and quantity rental lines, and
 * the project, org and employee names. Lombok generates the accessors, and equals/hashCode also
 * compare BaseVO's fields.
 */
package com.lorlalio.business.proequipmentcorpout.rental.vo;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalDayEntity;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalMonthEntity;
import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalQuantitiesEntity;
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
public class OutRentRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Date rentalDate;

    private Integer billState;

    private Integer settlementState;

    /**
     * These three lists hold bean entities, not VOs, and stay null until a caller sets them.
     */
    private List<OutRentRentalDayEntity> rentRentalDayList;

    private List<OutRentRentalMonthEntity> rentRentalMonthList;

    private List<OutRentRentalQuantitiesEntity> rentRentalQuantitiesList;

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
