/*
 * Maps a compensation bill row of ejc_rmat_restitute together with three child lists. Each list is
 * marked as not a column and is annotated with a service name and the parent key restituteId.
 * Identifiers mix types: contractId and commitId are Strings, while orgId, projectId and
 * supplierId are Longs.
 */
package com.lorlalio.business.rmat.bean;

import java.util.Date;

import java.util.ArrayList;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import com.baomidou.mybatisplus.annotation.TableField;

import java.math.BigDecimal;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_restitute rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_restitute")
public class RestituteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String commitId;

    private Integer confirmFlag;

    private String contractId;

    private String materialTypeNames;

    private String orgCode;

    private Long orgId;

    private String orgName;

    /**
     * Starts as an empty list, like the other two children, so it is never null on a new instance.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "restituteOtherService", pidName = "restituteId")
    private List<RestituteOtherEntity> otherList = new ArrayList<>();

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private Long projectId;

    /**
     * Typed to RestituteScrapEntity, whose restituteId field is the parent key named here.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "restituteScrapService", pidName = "restituteId")
    private List<RestituteScrapEntity> restituteDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "restituteMaintainService", pidName = "restituteId")
    private List<RestituteMaintainEntity> restituteMaintainList = new ArrayList<>();

    /**
     * The untaxed and taxed totals of the bill, stored as given. Nothing in this class sums the
     * child rows into them.
     */
    private BigDecimal restituteSumMny;

    private BigDecimal restituteSumTaxMny;

    private Long realCorpId;

    private String realCorpName;

    private String realNcCorp;

    /**
     * The bill state as an integer code, as on the other rental material bills.
     */
    private Integer billState;

    private Date restituteDate;

    private Integer supplierSignStatus;

    private String contractCode;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String projectName;

    private String memo;
}
