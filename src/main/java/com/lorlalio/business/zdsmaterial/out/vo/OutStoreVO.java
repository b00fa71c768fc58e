/*
 * Carries an outbound bill between the page, this service and the supplier side: the project,
 * organisation, subcontract and picker fields, totals with and without tax, the supplier-side
 * operator, approval data, the rows in outStoreSubList and the confirmEnable flag.
 */
package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 领料出库 as the page and the suppliers' side send it: the bill's fields, its rows, and whether the caller may confirm it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date outDate;
    private Integer claimType;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private Long subContractId;
    private String subContractName;
    private Long subSupplierId;
    private String subSupplierName;
    private Long subEmployeeId;
    private String subEmployeeName;
    private String useFor;
    private BigDecimal outMny;
    private BigDecimal outTaxMny;
    private String confirmState;
    private Integer signStatus;
    private String billPushFlag;
    private String systemId;
    /**
     * sourceId is a String here but a Long in SupOutStoreVO and OutStoreSubVO, so a value moved
     * between these types changes type.
     */
    private String sourceId;
    private Integer sourceType;
    private Long supOperateFileId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date effectDate;
    private Long approveUserId;
    private String approveUserName;
    private Long createUserId;
    private String memo;
    private List<OutStoreSubVO> outStoreSubList;
    /**
     * confirmEnable is a Boolean, so it can be null as well as true or false; unboxing it without
     * a null check throws.
     */
    private Boolean confirmEnable;
}
