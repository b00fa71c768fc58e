/*
 * Serializable Lombok holder of one contract's plan history: finish flag, taxed contract amount,
 * plan totals and rate as given, and the plan rows.
 */
package com.lorlalio.business.income.history;

import com.lorlalio.business.income.vo.ProductionPlanVO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 合同的产值计划历史记录
 */
@Data
public class ProductionPlanHistoryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer isFinish;

    private BigDecimal contractTaxMny;

    private BigDecimal totalPlanTaxMny;

    private BigDecimal totalPlanRate;

    private List<ProductionPlanVO> productionPlanRecord;
}
