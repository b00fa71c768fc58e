/*
 * Flattens a declare plan row and fields of its plan into one Lombok data bean. Every field is a
 * nullable wrapper or reference, and equality also compares the BaseVO fields.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A declare plan row as the reference of a purchase plan picks it, with its plan's code, name,\nproject and purchase org.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeclarePlanDetailRefVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long materialDeclarePlanId;

    private String billCode;

    private String materialDeclarePlanName;

    private Long projectId;

    private String purOrgTypeName;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private String unit;

    /**
     * Quantity, price and amount are stored as given, and nothing here recomputes monthPlanMny
     * from monthPlanNum and monthPlanPrice.
     */
    private BigDecimal monthPlanNum;

    private BigDecimal monthPlanPrice;

    private BigDecimal monthPlanMny;

    private Long sourceType;

    private String remark;

    private String name;

    private String materialCode;

    private Long sourceId;

    /**
     * Set independently of occupyNums, with no check that either stays within monthPlanNum.
     */
    private BigDecimal surplusNums;

    private BigDecimal occupyNums;

    private Long unitId;

    private String materialCategoryCode;

    private String def1;

    private String picNo;

    private String standardNo;

    private String qualityLevel;

    /**
     * The Date is mutable, and the generated accessors pass the same reference in and out.
     */
    private Date expectArriveDate;

    private String model;

    private Long requirePlanDetailId;
}
