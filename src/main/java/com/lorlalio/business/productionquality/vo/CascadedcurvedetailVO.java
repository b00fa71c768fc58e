/*
 * Row keyed by sieveholes with BigDecimal values for productionAggregate1 to 10, three additives,
 * productionKuangfen, and productionCrudeRecycled, productionMediumMaterial and
 * productionFineRecycled, which ProductionEntity lacks. Beside these sit syntheticGradation,
 * medianValue, upperLimit and lowerLimit, and mid links the row to its header.
 */
package com.lorlalio.business.productionquality.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class CascadedcurvedetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sieveholes;

    private BigDecimal productionAggregate1;

    private BigDecimal productionAggregate2;

    private BigDecimal productionAggregate3;

    private BigDecimal productionAggregate4;

    private BigDecimal productionAggregate5;

    private BigDecimal productionAggregate6;

    private BigDecimal productionAggregate7;

    private BigDecimal productionAggregate8;

    private BigDecimal productionAggregate9;

    private BigDecimal productionAggregate10;

    private BigDecimal productionAdditive1;

    private BigDecimal productionAdditive2;

    private BigDecimal productionAdditive3;

    private BigDecimal productionKuangfen;

    private BigDecimal productionCrudeRecycled;

    private BigDecimal productionMediumMaterial;

    private BigDecimal productionFineRecycled;

    private BigDecimal syntheticGradation;

    private BigDecimal medianValue;

    private BigDecimal upperLimit;

    private BigDecimal lowerLimit;

    private Long mid;

    /**
     * Nothing in this class fills errorMsg; it stays null until a caller sets it.
     */
    private String errorMsg;
}
