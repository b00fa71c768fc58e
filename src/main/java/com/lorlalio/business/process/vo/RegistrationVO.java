/*
 * Carries a registration bill as a Lombok @Data bean. It holds header fields for the bill, org,
 * project, contract and supplier, several coded values each paired with a Str field for display,
 * totals, the linked application, and child lists of detail and deduction entities.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.business.process.bean.RegistrationDeductEntity;
import com.lorlalio.business.process.bean.RegistrationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class RegistrationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Integer billType;

    /**
     * Nothing in the bean fills a Str field from its code; whoever builds the VO sets both, so the
     * two can disagree if only one is changed.
     */
    private String billTypeStr;

    private Long contractId;

    private Integer contractType;

    private String contractTypeStr;

    private Long orgId;

    private Integer supplierSignStatus;

    private String supplierSignStatusStr;

    private String timeStr;

    /**
     * The bean neither derives totalTaxMny from totalMny and totalTax nor checks it against them;
     * all three arrive as set.
     */
    private BigDecimal totalTaxMny;

    private String billStateStr;

    private Long applicationId;

    private List<Long> attachIds;

    private String billCode;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long createUserId;

    private Date effectiveDate;

    private Long employeeId;

    private String employeeName;

    /**
     * A separate id list from attachIds; neither is filled from the other.
     */
    private List<Long> fileIds;

    private String parentOrgCode;

    private Long parentOrgId;

    private Integer regionType;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;

    private BigDecimal totalMny;

    private BigDecimal totalTax;

    private String orgName;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String contractName;

    private String supplierName;

    private String memo;

    private String applicationCode;

    private Date registrationDate;

    /**
     * Both child lists start null and hold entity types directly.
     */
    private List<RegistrationDetailEntity> detailList;

    private List<RegistrationDeductEntity> deductList;
}
