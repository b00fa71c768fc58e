/*
 * Carries a material disposal bill with its project, organisation and employee references, its
 * planned and actual disposal amounts with and without tax, and its detail rows.
 */
package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料处置申请: waste material of a project department's stores to dispose of (rule ZDS_MATERIAL_DISPOSE), with
 * what the ERP reports received for it (recMny, recDate, recMnyFlag "1").
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DisposeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Date billDate;
    private Integer billState;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long projectManagementId;
    private String projectManagementName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long secOrgId;
    private String secOrgCode;
    private String secOrgName;
    private Long employeeId;
    private String employeeName;
    /** 1 战略, else 询比价 */
    private Integer disposeType;
    /**
     * disposeMny and disposeTaxMny sit beside actualDisposeMny and actualDisposeTaxMny as separate
     * fields, so the planned and the actual amounts are set independently.
     */
    private BigDecimal disposeMny;
    private BigDecimal disposeTaxMny;
    private BigDecimal actualDisposeMny;
    private BigDecimal actualDisposeTaxMny;
    private BigDecimal recMny;
    private Date recDate;
    private String recMnyFlag;
    private Long createUserId;
    private String memo;

    /**
     * Detail rows of this bill; each DisposeDetailVO carries the bill's id in its disposeId.
     */
    private List<DisposeDetailVO> disposeDetailList;
}
