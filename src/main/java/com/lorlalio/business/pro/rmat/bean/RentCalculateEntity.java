/*
 * Maps a rent calculation head of ejc_prormat_rent_calculate for one contract, supplier and
 * project, with bill code and state, rent date, settle flag, calculation and rent types, total
 * rent, tax and taxed amount, and the organisation, department and employee fields. Its lines are
 * split into dailyList, monthList and numList, none of them a column of this table, each linked
 * back by the line's rentId.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * Lombok's equals and hashCode here use only fields this class declares, the three lists among
 * them, and none of BaseEntity's fields.
 */
@Data
@TableName("ejc_prormat_rent_calculate")
public class RentCalculateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date rentDate;

    private Integer settleFlag;

    private String billCode;

    private String calculateType;

    private String contractCode;

    private String contractName;

    @SubEntity(serviceName = "rentCalculateDailyService", pidName = "rentId")
    @TableField(exist = false)
    private List<RentCalculateDailyEntity> dailyList;

    private Long deptId;

    private String deptName;

    private Long employeeId;

    private String employeeName;

    /**
     * Same link as dailyList, through rentCalculateMonthService and the child field rentId.
     */
    @SubEntity(serviceName = "rentCalculateMonthService", pidName = "rentId")
    @TableField(exist = false)
    private List<RentCalculateMonthEntity> monthList;

    /**
     * Same link again, through rentCalculateNumService and the child field rentId.
     */
    @SubEntity(serviceName = "rentCalculateNumService", pidName = "rentId")
    @TableField(exist = false)
    private List<RentCalculateNumEntity> numList;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String proportionFlag;

    private String relationFlag;

    private BigDecimal rentMny;

    private BigDecimal rentTax;

    private BigDecimal rentTaxMny;

    private String rentType;

    private Long supplierId;

    private String supplierName;

    private Integer monthSettlementDay;

    private String orgCode;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private String projectName;

    private String rentCalculationType;
}
