package com.lorlalio.business.steelstructure.income.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A row of the budget-versus-production report of a project (one cost subject).
 */
@Data
public class BudgetReportVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal ysHappenMnyAll;
    private BigDecimal ysHappenTaxMnyAll;
    private BigDecimal ysNumAll;
    private Long subjectId;
    private String subjectName;
    private BigDecimal ysHappenMny;
    private BigDecimal ysHappenTaxMny;
    private BigDecimal ysNum;
    private String ysUnitName;
}
