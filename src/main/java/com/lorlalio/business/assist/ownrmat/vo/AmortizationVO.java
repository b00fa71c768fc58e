/*
 * Holds a residual value rate as a BigDecimal and a use period kept as text, not as a number.
 */
package com.lorlalio.business.assist.ownrmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class AmortizationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal residualValueRate;

    private String usePeriod;
}
