/*
 * Prices one price-library entry under the welded stainless pipe log label. The inherited
 * findMatchingCondition picks a rule, the rule's calcCode names a BaseCalcProcessor bean, and that
 * processor computes the price. If either lookup finds nothing, calcContent records why and zero
 * is returned.
 */
package com.lorlalio.business.zdsmaterial.pricelib.engine.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.pricelib.processor.BaseCalcProcessor;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Title: C0307PricingEngine
 * @Description: 不锈钢有缝管-价格计算引擎
 */
public class C0307PricingEngine extends BasePricingEngine {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public BigDecimal calcPrice(PriceLibVO priceLibVO, List<MaterialPriceCalcSubConditionVO> conditions) throws Exception {
        // 在所有规则中找到当前价格库匹配的计算规则
        MaterialPriceCalcSubConditionVO c = this.findMatchingCondition(priceLibVO, conditions);
        // Zero is only a marker here, so callers must read calcContent to tell it apart from a
        // computed zero price.
        if (null == c) {
            priceLibVO.setCalcContent("未计算：未匹配到计算规则！");
            return BigDecimal.ZERO;
        }

        logger.info("不锈钢有缝管价格计算：计算规则：{}, 获取编码为：{}的公式计算处理器", JSONObject.toJSONString(c), c.getCalcCode());
        // 根据计算规则获取对应的公式计算处理器进行本次的价格计算
        BaseCalcProcessor processor = ContextUtil.getBean(c.getCalcCode(), BaseCalcProcessor.class);
        // calcCode must equal the name of a registered processor bean, and a null lookup stops the
        // calculation.
        if (null == processor) {
            logger.error("为获取到编码为：{}的公式处理器, 价格计算终止", c.getCalcCode());
            priceLibVO.setCalcContent("未计算：未获取到计算规则对应公式的处理器！");
            return BigDecimal.ZERO;
        }

        // Exceptions from the processor reach the caller unchanged.
        return processor.calc(priceLibVO, c);
    }

}
