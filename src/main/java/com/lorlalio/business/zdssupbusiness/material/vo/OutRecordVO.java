/*
 * Describes an OutRecord bill for the page and the far side. It holds organisation, project and
 * subcontract identification, the supplier, employee and operator details, the outMny and
 * outTaxMny amounts, several status fields and outStoreSubList of OutRecordSubVO lines. Lombok
 * @Data supplies accessors, toString and equality that also covers BaseVO's fields.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of OutRecordEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * The code fields mix types: billState, claimType, signStatus and sourceType are Integers,
     * while billPushFlag and confirmState are Strings. A code set as 0 in one and "0" in the other
     * is therefore never equal.
     */
    private String billPushFlag;

    private Integer billState;

    private Integer claimType;

    private String confirmState;

    private String employeeName;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private Date outDate;

    /**
     * outMny and outTaxMny are stored as given, and nothing in this class sums them from
     * outStoreSubList.
     */
    private BigDecimal outMny;

    private List<OutRecordSubVO> outStoreSubList;

    private BigDecimal outTaxMny;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private Long projectId;

    private String projectName;

    private Integer signStatus;

    private String sourceBillTypeCode;

    private String sourceBillTypeName;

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
