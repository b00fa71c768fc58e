/*
 * Flat transfer object for one approval history record of a scheme plan. It pairs ids with display
 * names for the project, org, category, scheme, grade, supplier, engineer, creating unit and
 * employee. It also carries plan and argument dates, expert-argument results, change data, pass
 * time, marking and bill state. Lombok @Data generates the accessors, and because callSuper is
 * true, equals and hashCode also compare BaseVO's fields.
 */
package com.lorlalio.business.scheme.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SchemeApprovalHistoryEntity as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SchemeApprovalHistoryVO extends BaseVO {

    /**
     * A fixed id stops Java serialization from deriving a new one from the class shape whenever
     * fields change.
     */
    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String billCode;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long schemePlanId;
    private Long schemePlanInfoId;
    private Long categoryId;
    private String categoryName;
    private Long schemeId;
    private String schemeCode;
    private String schemeName;
    private Long schemeGrade;
    private String schemeGradeName;
    private String partItem;
    private String schemeParameter;
    private Long supplierId;
    private String supplierName;
    private Date startDate;
    private Date endDate;
    private Long engineerId;
    private String engineerName;
    private String engineerMobile;
    private Date constructionDate;
    private Date planCreateDate;
    private String createUnitType;
    private Long createUnitId;
    private String createUnitName;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private Date createDate;
    private String isExpertArgument;
    private Date planArgumentDate;
    private String createExplain;
    /**
     * The argument state is an Integer code, while isExpertArgument above is held as a String.
     */
    private Integer expertArgumentState;
    private Date expertArgumentDate;
    private String expertComprise;
    private String expertArgumentOpion;
    private String projectOverview;
    private Long engineeringType;
    private String engineeringTypeName;
    private String projectArea;
    /**
     * The change fields below travel together: changeId and changeCode name the change, and
     * changeVersion counts its versions.
     */
    private Integer changeStatus;
    private Long changeId;
    private String changeCode;
    private Integer changeVersion;
    private String changeReason;
    private Date passTime;
    private Integer isMark;
    /**
     * BigDecimal keeps the average exact instead of rounding it through a binary floating-point
     * type.
     */
    private BigDecimal averageMark;
    private Integer billState;
    private String isReportApprove;
}
