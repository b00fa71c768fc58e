/*
 * Transfer form of BudgetProjectDetailProEntity with the same seven fields;
 * BudgetProjectProServiceImpl sums the mny and taxMny of these rows.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BudgetProjectDetailProVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;

    private Long commonId;

    private Integer costType;

    private BigDecimal quantity;

    private BigDecimal price;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
