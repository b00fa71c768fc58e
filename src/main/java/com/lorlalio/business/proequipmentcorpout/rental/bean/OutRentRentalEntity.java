/*
 * Maps rows of ejc_proequipmentcorp_rent_rental, the table named in @TableName, and carries the
 * bill's day, month and quantity lines in three lists that are not columns. Only contractId,
 * rentalDate, billState and settlementState carry explicit @TableField. The rest map by default
 * camel-to-underscore naming, such as rentTotalTaxMny to rent_total_tax_mny. Lombok equality
 * covers BaseEntity's fields and the three lists.
 */
package com.lorlalio.business.proequipmentcorpout.rental.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_rental (the rent bills of an equipment contract), with the
 * columns the rent-out settlement's rental query reads.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental")
public class OutRentRentalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("rental_date")
    private Date rentalDate;

    @TableField("bill_state")
    private Integer billState;

    @TableField("settlement_state")
    private Integer settlementState;

    /**
     * rentalType, meterRentType and relationFlag are Strings, while billState and settlementState
     * are Integers; compare each in its own type.
     */
    private String rentalType;

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentRentalDayService", pidName = "rentalId")
    private List<OutRentRentalDayEntity> rentRentalDayList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentRentalMonthService", pidName = "rentalId")
    private List<OutRentRentalMonthEntity> rentRentalMonthList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentRentalQuantitiesService", pidName = "rentalId")
    private List<OutRentRentalQuantitiesEntity> rentRentalQuantitiesList = new ArrayList<>();

    private String billCode;

    private String relationFlag;

    private Long projectId;

    private BigDecimal rentTotalTaxMny;

    private BigDecimal rentTotalMny;

    private String proportionFlag;

    private Long employeeId;

    private String employeeName;

    private String contractName;

    private String contractCode;

    private Long supplierId;

    private String supplierName;

    private String meterRentType;

    private String meterRentTypeName;

    /**
     * rentTotalTax sits apart from rentTotalTaxMny and rentTotalMny; nothing here links the three,
     * so each holds only what was loaded or set.
     */
    private BigDecimal rentTotalTax;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long rentProjectId;

    private String rentProjectName;
}
