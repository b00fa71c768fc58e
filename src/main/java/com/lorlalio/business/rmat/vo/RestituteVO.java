/*
 * Holds a restitute bill's header with three child lists: damage rows as RestituteScrapVO, and
 * maintain and other rows as entity beans. billState, confirmFlag and supplierSignStatus each have
 * a display-name field beside them, set separately.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.business.rmat.bean.RestituteOtherEntity;

import com.lorlalio.business.rmat.bean.RestituteMaintainEntity;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RestituteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Integer confirmFlag;

    /**
     * confirmFlagName is plain text next to confirmFlag. No code here keeps the two in step, so
     * whoever sets one must also set the other.
     */
    private String confirmFlagName;

    private String contractId;

    private Date restituteDate;

    private List<RestituteScrapVO> restituteDetailList;

    private List<RestituteMaintainEntity> restituteMaintainList;

    private List<RestituteOtherEntity> otherList;

    private Integer supplierSignStatus;

    private String supplierSignStatusName;

    private String billStateName;

    private String billCode;

    /**
     * commitId is text here but a Long in ExitVO.
     */
    private String commitId;

    private String materialTypeNames;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private Long projectId;

    /**
     * These totals are held as given; this class does not sum them from the detail rows.
     */
    private BigDecimal restituteSumMny;

    private BigDecimal restituteSumTaxMny;

    private Long realCorpId;

    private String realCorpName;

    private String realNcCorp;

    private String contractCode;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String projectName;

    private String memo;
}
