/*
 * Conversion result holding transScale and deviationRate as BigDecimal values.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ConvertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal deviationRate;

    private BigDecimal transScale;
}
