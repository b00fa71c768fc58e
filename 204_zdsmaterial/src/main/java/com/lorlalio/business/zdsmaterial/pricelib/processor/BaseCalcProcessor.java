/*
 * Contract for pricing formula processors: calcBeforeCheck guards the inputs and calc returns the
 * price. The defaults accept everything and return zero, so implementations override both.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;

import java.math.BigDecimal;

public interface BaseCalcProcessor {

    default boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        return true;
    }

    default BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        return BigDecimal.ZERO;
    }
}
