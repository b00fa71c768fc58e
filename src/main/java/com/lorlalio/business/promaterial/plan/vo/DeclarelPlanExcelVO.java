/*
 * Carries one row of the declare plan export. Six coded fields (bill state, contract type, refer
 * state, special purchase, purchase org type and purchase type) each sit beside a String for their
 * shown name. Lombok generates only plain accessors, so each name has to be set on its own.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the declare plan export, with the names of its codes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeclarelPlanExcelVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Integer contractType;

    private String contractTypeName;

    private Long purOrgType;

    private Long purType;

    private Integer referState;

    private String referStateName;

    private Integer specialPurchase;

    private String specialPurchaseName;

    private String billStateName;

    private String purOrgTypeName;

    private String purTypeName;

    private Date approveTime;

    private String billCode;

    private Date billDate;

    private String name;

    private Long projectId;
}
