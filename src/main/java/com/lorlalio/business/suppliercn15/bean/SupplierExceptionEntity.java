/*
 * Maps one supplier exception disposal bill to table ejc_supplier_exception, with each field
 * pinned to its column by @TableField. Because of callSuper = true, equality also compares
 * BaseEntity's fields.
 */
package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商异常处置单 (the columns of SupplierExceptionVO; its remove bill is SupplierRemoveExceptionEntity)
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_exception")
public class SupplierExceptionEntity extends BaseEntity {

    /**
     * A fixed value keeps serialized forms readable for as long as it stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Explicit column names fix the mapping whatever MyBatis-Plus's camel-to-underscore setting
     * is, so a renamed column needs only its value changed here.
     */
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    @TableField(value = "supplier_category")
    private String supplierCategory;

    @TableField(value = "supplier_grade")
    private String supplierGrade;

    @TableField(value = "legal_person")
    private String legalPerson;

    /**
     * Kept as text, as in CanInEntity, not as a number.
     */
    @TableField(value = "registered_capital")
    private String registeredCapital;

    /**
     * A Long, while disposeType beside it is text.
     */
    @TableField(value = "dispose_reason")
    private Long disposeReason;

    /**
     * A Boolean, so null is possible besides true and false.
     */
    @TableField(value = "in_store")
    private Boolean inStore;

    @TableField(value = "service_category")
    private String serviceCategory;

    @TableField(value = "dispose_type")
    private String disposeType;

    /**
     * BigDecimal keeps fractional deduction scores exact.
     */
    @TableField(value = "deduction_score")
    private BigDecimal deductionScore;

    @TableField(value = "penalty_period")
    private Integer penaltyPeriod;

    /**
     * A Date with time, unlike the yyyy-MM-dd text dates of CanInEntity.
     */
    @TableField(value = "exception_end_time")
    private Date exceptionEndTime;

    @TableField(value = "handler_name")
    private String handlerName;

    @TableField(value = "handler_id")
    private Long handlerId;

    @TableField(value = "issue_description")
    private String issueDescription;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "risk_level")
    private String riskLevel;
}
