/*
 * Quantities appear in three units, each with an id and a name, and the real and rent units also
 * carry a scale. inOutFlag marks the in or out side. Summed rows add totals such as sumOnHandNums
 * and hold their parts in detailList and rmatList, which are of this same type. Equality and hash
 * skip BaseVO's fields, since @Data has no callSuper here.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A flow row, or a sum of flow rows per project, supplier or material.
 */
@Data
public class TransferFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * billTypeCode, together with sourceId and sourceDetailId, points at the bill and the bill row
     * that the flow came from.
     */
    private String billTypeCode;
    private Long sourceId;
    private Long sourceDetailId;
    private String billCode;
    private Date billDate;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private Date effectiveDate;
    private Integer effectiveState;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realNum;
    private BigDecimal realTransScale;
    private Long rentUnitId;
    private String rentUnitName;
    private BigDecimal rentNum;
    private BigDecimal rentTransScale;
    private BigDecimal amount;
    private Long supplierId;
    private String supplierName;
    private String flowType;
    private Integer inOutFlag;
    private Long inOutId;
    private String inOutName;
    private String queryId;
    private String useStatus;
    private String occupId;
    /**
     * occupNum is text, while every other quantity here is BigDecimal, so any arithmetic on it
     * needs a parse first.
     */
    private String occupNum;
    private BigDecimal sumOnHandNums;
    private BigDecimal sumExitNums;
    private BigDecimal realOnHandNums;
    private BigDecimal sumNums;
    /**
     * Equality and hash walk both lists, so a row must not appear inside its own detailList or
     * rmatList.
     */
    private List<TransferFlowVO> detailList;
    private List<TransferFlowVO> rmatList;
}
