/*
 * Pairs an id (commonId) with a quantity held as BigDecimal for exact decimal arithmetic.
 */
package com.lorlalio.business.budget.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class BudgetProjectProQuantityVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long commonId;

    private BigDecimal quantity;
}
