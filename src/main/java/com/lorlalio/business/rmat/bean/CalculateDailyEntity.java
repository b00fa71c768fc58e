/*
 * Maps ejc_rmat_calculate_daily. CalculateEntity's dailyList annotation names this table's
 * service, with calculateId as the link column. Each row records, for one material of a contract
 * between startDate and endDate, its quantities in several states, prices with and without tax, a
 * tax rate and daily amounts. Because of callSuper = true, equality includes BaseEntity's fields.
 */
package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_calculate_daily rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_calculate_daily")
public class CalculateDailyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal checkNum;

    private BigDecimal dailyRentMny;

    private BigDecimal dailyRentTaxMny;

    private BigDecimal dailyTax;

    private Date endDate;

    private BigDecimal exitNum;

    private String infoId;

    private Long materialId;

    private String materialName;

    private Long materialTypeId;

    private BigDecimal num;

    private BigDecimal periodNum;

    private Integer rentDayDate;

    private BigDecimal rentNum;

    private BigDecimal scrapNum;

    private Integer sequence;

    private Date startDate;

    private BigDecimal stopNum;

    private BigDecimal stopUnitPrice;

    private BigDecimal stopUnitTaxPrice;

    private BigDecimal taxRate;

    private BigDecimal unitPrice;

    private BigDecimal unitTaxPrice;

    private String useStatus;

    private String contractId;

    private String contractName;

    private String materialCode;

    private Long materialSourceId;

    private String materialTypeName;

    private Long projectId;

    private BigDecimal realTransScale;

    private Long realUnitId;

    private String realUnitName;

    /**
     * The three units here (unitId, the rent unit with rentTransScale and the real unit with
     * realTransScale) also appear in ExitDetailEntity and ExitSupplierEntity. Values copied
     * between these classes must keep each unit with its scale.
     */
    private BigDecimal rentTransScale;

    private Long rentUnitId;

    private String rentUnitName;

    private String spec;

    private String supplierName;

    private Long unitId;

    private String unitName;

    private Long calculateId;
}
