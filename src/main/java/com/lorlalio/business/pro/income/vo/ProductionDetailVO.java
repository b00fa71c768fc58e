/*
 * Holds a production detail list of a budget within an organisation, with its tax-inclusive
 * amount, as a Lombok data holder.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值预结算清单, with the detail rows of its budget.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long productionId;

    private Long budgetId;

    private BigDecimal productionTaxMny;

    /**
     * Starts as an empty list, so reading it before any set never yields null, though a setter can
     * still put null in.
     */
    private List<BudgetDetailVO> detailList = new ArrayList<>();
}
