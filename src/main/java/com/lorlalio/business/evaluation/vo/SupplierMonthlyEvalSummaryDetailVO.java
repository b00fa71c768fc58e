/*
 * One summary row for a contract's evaluation. It places the contract under its supplier and
 * project and links it to its summary bill through pid, with the contract, project-average and
 * supplier scores side by side.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierMonthlyEvalSummaryDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long supplierId;

    private String supplierName;

    private String socialCreditCode;

    private Integer businessType;

    private String serviceCategory;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String responsiblePerson;

    private Long responsiblePersonId;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private String contractContent;

    private BigDecimal contractScore;

    private BigDecimal projectAverageScore;

    private BigDecimal supplierAssessmentScore;

    /**
     * The row-span fields hold how many table rows a merged cell covers for the overall, supplier
     * and project columns; this class only stores them and computes nothing.
     */
    private Integer overallEvaluationRowSpan;

    private Integer supplierRowSpan;

    private Integer projectRowSpan;
}
