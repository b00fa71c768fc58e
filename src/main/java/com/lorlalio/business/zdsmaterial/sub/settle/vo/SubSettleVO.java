/*
 * Serves as the JSON body in both directions: pushed to the suppliers' side as transData, and
 * parsed from the transData that side commits back.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement instruction as the page reads and saves it, and as it is pushed to the suppliers' side.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long parentOrgId;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String projectManagementName;
    private Long subContractId;
    private String subContractCode;
    private String subContractName;
    private Long supplierId;
    private String supplierName;
    private String priceType;
    private String specialtyType;
    private Long subLinkId;
    private String subLinkCode;
    private String subLinkName;
    private Long supSubLinkId;
    private Long subManagerId;
    private Long supSubManagerId;
    private Long matWorkerId;
    private String matWorkerCode;
    private Long createUserId;
    private Integer fillStatus;
    private String fillStatusName;
    private String rejectCause;
    /**
     * On a commit from the suppliers' side this holds this system's settlement id as text; in the
     * approval push it holds that side's bill id.
     */
    private String sourceId;
    /**
     * Both lists start empty, so a VO built with new has empty lists rather than null.
     */
    private List<SubSettleTemplateVO> subSettleTemplateList = new ArrayList<>();
    private List<SubSettleFileVO> subSettleFileList = new ArrayList<>();
}
