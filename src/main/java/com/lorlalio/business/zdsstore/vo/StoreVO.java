/*
 * Adds to BaseVO a parent organisation id and three value totals with tax: net worth, original
 * value and residual value.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class StoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long parentOrgId;

    private BigDecimal totalNetWorthTax;

    private BigDecimal totalOriginalValueTax;

    private BigDecimal totalResidualValueTax;
}
