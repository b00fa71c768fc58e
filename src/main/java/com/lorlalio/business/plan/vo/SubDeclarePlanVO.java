/*
 * Lombok data carrier for a declare plan header with its detail rows and its bidding unit rows.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class SubDeclarePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Has no initializer, so it is null until set, unlike biddingUnitDetailList below.
     */
    private List<SubDeclarePlanDetailVO> subDeclarePlanDetailList;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    /**
     * Starts empty, so a plan without bidding units gives back an empty list.
     */
    private List<SubDeclarePlanBiddingUnitDetailVO> biddingUnitDetailList = new ArrayList<>();
}
