/*
 * Carries one measurement bill between layers as a Lombok @Data bean on top of BaseVO. It holds
 * the bill code and state, the org, project, contract and supplier with their names, the amounts
 * mny, tax, taxMny and taxRate, the commit and supplier-operator details, and the ids of attached
 * files.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class MeasureVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 乙方已签字 */
    public static final Integer SUP_HAS_SIGNED_STATUS = 1;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Integer supplierSignStatus;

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

    private BigDecimal mny;

    private BigDecimal tax;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<Long> attachIds;
}
