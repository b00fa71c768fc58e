/*
 * Maps one rental row for MyBatis-Plus: bill, contract, project, organisation and supplier
 * columns, three money totals as BigDecimal, and three child lists that are not stored in the
 * table. Lombok generates the accessors, and equality also compares the BaseEntity fields.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_rent_rental, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_rental")
public class RentRentalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("settlement_state")
    private Integer settlementState;

    /**
     * The three child lists use exist = false, so MyBatis-Plus never reads or writes them as
     * columns. Each SubEntity names a service bean and the rentalId field that links children back
     * to this row. They start as empty lists, so a new entity never exposes null here.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentRentalDayService", pidName = "rentalId")
    private List<RentRentalDayEntity> rentRentalDayList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentRentalMonthService", pidName = "rentalId")
    private List<RentRentalMonthEntity> rentRentalMonthList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentRentalQuantitiesService", pidName = "rentalId")
    private List<RentRentalQuantitiesEntity> rentRentalQuantitiesList = new ArrayList<>();

    @TableField("relation_flag")
    private String relationFlag;

    /**
     * rentalType is a String. The parameter ledger service filters on the value "1" when it looks
     * for rental bills that are not yet effective.
     */
    @TableField("rental_type")
    private String rentalType;

    @TableField("proportion_flag")
    private String proportionFlag;

    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("rental_date")
    private Date rentalDate;

    /**
     * The money totals use BigDecimal, so amounts keep an exact decimal scale instead of binary
     * floating-point rounding.
     */
    @TableField("rent_total_mny")
    private BigDecimal rentTotalMny;

    @TableField("rent_total_tax_mny")
    private BigDecimal rentTotalTaxMny;

    @TableField("rent_total_tax")
    private BigDecimal rentTotalTax;

    @TableField("rent_type")
    private String rentType;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_code")
    private String contractCode;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("meter_rent_type")
    private String meterRentType;

    @TableField("meter_rent_type_name")
    private String meterRentTypeName;

    /**
     * The equipment ledger checks compare billState with the uncommitted, approving and unapproved
     * codes to find blocking rental bills.
     */
    @TableField("bill_state")
    private Integer billState;
}
