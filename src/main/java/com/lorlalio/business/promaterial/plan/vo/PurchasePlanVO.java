/*
 * Carries one purchase plan bill between the pages and the service: its header fields, its rows in
 * purchasePlanDetailList, and the search and export filters such as date ranges, state lists and
 * id lists. Lombok generates the accessors, and equality also compares the fields inherited from
 * BaseVO.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购计划: a purchase plan as the pages send and read it, with its rows, and the filters of its
 * export.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchasePlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * The bill date and plan apply date ranges are held as strings, while billDate and
     * planApplyDate themselves are Date values.
     */
    private String billDateEnd;

    private String billDateStart;

    private Integer billState;

    private List<Integer> billStateList;

    private Long declarePlanProjectId;

    private List<Long> listId;

    private String operatorName;

    private List<Long> orgListId;

    private List<Long> parentOrgListId;

    private String planApplyDateEnd;

    private String planApplyDateStart;

    private String projectCode;

    private Long purOrgType;

    private String purOrgTypeName;

    private String purchaseCode;

    private List<PurchasePlanDetailVO> purchasePlanDetailList;

    private String pushPurSys;

    private Integer referStateT;

    private String searchText;

    private String sort;

    private String billStateName;

    private String declarePlanProjectName;

    private Long purType;

    private Long orgId;

    private Long parentOrgId;

    private Long projectId;

    private String projectName;

    private String planName;

    private String purchaseTypeName;

    /**
     * Held as a String, while planMoney is a BigDecimal.
     */
    private String hightestPrice;

    private String paymentInfo;

    private BigDecimal planMoney;

    private String suppliernames;

    private Date approveTime;

    private String purchaseCategory;

    private String purchaseType;

    private Date planApplyDate;

    private Date billDate;
}
