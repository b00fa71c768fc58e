/*
 * Holds one row of the labour-protection basis detail table as a Lombok bean whose equality
 * includes BaseVO's fields. Its ids are Strings, unlike the Long ids of the out-store beans, and
 * its counts are Integers rather than BigDecimal.
 */
package com.lorlalio.business.promaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 劳保领用依据明细 (pm_labor_insurance_detail)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PMLaborInsuranceDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String detailId;
    private String planId;
    private String laborMaterialName;
    private String laborMaterialCode;
    private String employeeCode;
    /**
     * The counts are boxed Integers and start as null, so code that adds or compares them must
     * check for null before unboxing.
     */
    private Integer notClaimedNum;
    private Date startDate;
    private Date endDate;
    private Date chargeDate;
    private String unit;
    private Integer standardAmount;
    private Integer hasUsedAmount;
    private Integer regressAmount;
    private Integer newAddAmount;
    private Integer remainAmount;
    private Integer factUsedAmount;
    private Integer factRegressAmount;
    private Integer isSpecial;
    private Date approveTime;
    private Integer eiisFactUsedAmount;
    private Integer eiisFactRegressAmount;

    /** the amounts the reference shows: applied in bills not yet approved, used, returned, ... */
    private Integer referUseTempAmount;
    /**
     * The comment above covers this whole referUse group, not only the first field; these are kept
     * apart from the table's own used and returned counts.
     */
    private Integer referUseHasUsedAmount;
    private Integer referUseRegressAmount;
    private Integer referUseFactUsedAmount;
    private Integer referUseFactRegressAmount;
    private Integer referUseCanUseAmount;
}
