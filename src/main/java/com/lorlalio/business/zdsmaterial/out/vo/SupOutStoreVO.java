/*
 * Carries an outbound bill in the shape pushed to the supplier side: state and dates, project and
 * organisation references, subcontract and picker details, totals with and without tax, source
 * bill type, the supplier-side operator and the rows.
 */
package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库 as it is pushed to the suppliers' side (its outRecord/saveOutStore reads it as an OutRecordVO).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String billPushFlag;
    private Integer billState;
    private Integer claimType;
    private String confirmState;
    private String employeeName;
    private String orgCode;
    private Long orgId;
    private String orgName;
    private Date outDate;
    private BigDecimal outMny;
    private List<SupOutStoreSubVO> outStoreSubList;
    private BigDecimal outTaxMny;
    private String parentOrgCode;
    private Long parentOrgId;
    private String parentOrgName;
    private String projectCode;
    private Long projectId;
    private String projectName;
    private Integer signStatus;
    /**
     * sourceBillTypeCode, sourceBillTypeName, projectCode, subContractCode and subEmployeeMobile
     * have no counterpart in OutStoreVO.
     */
    private String sourceBillTypeCode;
    private String sourceBillTypeName;
    /**
     * sourceId is a Long here, while OutStoreVO carries it as a String.
     */
    private Long sourceId;
    private Integer sourceType;
    private String subContractCode;
    private Long subContractId;
    private String subContractName;
    private Long subEmployeeId;
    private String subEmployeeMobile;
    private String subEmployeeName;
    private Long subSupplierId;
    private String subSupplierName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private String systemId;
    private String useFor;
}
