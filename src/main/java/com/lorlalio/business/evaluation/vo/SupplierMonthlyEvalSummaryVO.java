/*
 * Monthly evaluation summary bill of an organization and period, with contract and evaluated
 * counts and its detail rows.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierMonthlyEvalSummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private String summaryPeriod;

    /**
     * Both counts are stored as given; nothing here relates evaluatedCount to contractCount.
     */
    private Integer contractCount;

    private Integer evaluatedCount;

    private Integer billState;

    private List<SupplierMonthlyEvalSummaryDetailVO> supplierMonthlyEvalSummaryDetailList;
}
