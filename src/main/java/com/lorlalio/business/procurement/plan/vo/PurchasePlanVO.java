/*
 * Purchase plan header bean with bill, employee, organisation and project fields, several Integer
 * codes each paired with a Name text (permissionType, planType, specialMatter, abnormalStatus),
 * five status codes and the PurchasePlanDetailVO rows. Boxed Integers may be null, so compare them
 * with equals or check for null before unboxing.
 */
package com.lorlalio.business.procurement.plan.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class PurchasePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String businessType;

    private String billCode;

    /**
     * The getter hands out the stored Date, so callers that mutate it alter this bean.
     */
    private Date makeDate;

    private Long employeeId;

    private String employeeName;

    private Integer billState;

    private Integer abnormalStatus;



    private Integer permissionType;

    private String permissionTypeName;

    private Integer planType;

    private String planTypeName;

    private Integer specialMatter;

    private String specialMatterName;

    private String projectName;

    private Long projectId;

    private Long parentOrgId;

    private String allOrgName;

    private String specialType;

    private String specialCode;

    private Long specialId;

    private String prePurchaseType;

    private String name;

    private String abnormalStatusName;

    private Long orgId;

    private String orgName;

    private String memo;

    private Integer allocateStatus;

    private Integer authStatus;

    private Integer authPermissionType;

    private Integer collectStatus;

    private Integer occupyStatus;

    private Integer specialStatus;

    private String planObject;



    /**
     * Empty until filled, and never null on a fresh bean.
     */
    private List<PurchasePlanDetailVO> purchasePlanDetailList = new ArrayList<>();
}
