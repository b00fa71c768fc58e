/*
 * Headquarters summary of monthly supplier evaluations for one organization and period, with its
 * detail rows in a list.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierMonthlyEvalSummaryHqVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private String hqPeriod;

    private Integer billState;

    /**
     * Display text kept apart from the numeric billState; this class does not derive one from the
     * other.
     */
    private String billStateText;

    private List<SupplierMonthlyEvalSummaryHqDetailVO> supplierMonthlyEvalSummaryHqDetailList;
}
