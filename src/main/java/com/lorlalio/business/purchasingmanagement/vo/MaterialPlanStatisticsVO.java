/*
 * Holds quantity and quantityReceived as BigDecimal and percent as text, so percent needs parsing
 * before any arithmetic.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class MaterialPlanStatisticsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal quantityReceived;

    private String percent;

    private BigDecimal quantity;
}
