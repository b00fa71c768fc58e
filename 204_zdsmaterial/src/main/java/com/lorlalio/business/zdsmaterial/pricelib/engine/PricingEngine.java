package com.lorlalio.business.zdsmaterial.pricelib.engine;

import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Title: PricingEngine
 * @Description: 价格计算引擎
 */
public interface PricingEngine {

    /**
     * 通用价格计算方法：根据价格库和计算规则进行价格计算
     *
     * @param priceLibVO
     * @param conditions
     */
    public BigDecimal calcPrice(PriceLibVO priceLibVO, List<MaterialPriceCalcSubConditionVO> conditions) throws Exception;

    /**
     * 判断是否符合本次计算要求
     *
     * @param priceLibVO
     * @param details
     * @return
     */
    public boolean matches(PriceLibVO priceLibVO, List<MaterialPriceSubConditionDetailVO> details);

    /**
     * 在所有规则中找到当前价格库匹配的计算规则
     *
     * @param priceLibVO
     * @param conditions
     * @return
     */
    public MaterialPriceCalcSubConditionVO findMatchingCondition(PriceLibVO priceLibVO, List<MaterialPriceCalcSubConditionVO> conditions);
}
