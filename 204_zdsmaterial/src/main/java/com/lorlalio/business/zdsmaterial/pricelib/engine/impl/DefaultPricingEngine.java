/*
 * Prices one price-library entry. It loads the entry's material category, picks a matching
 * calculation condition through the inherited findMatchingCondition, looks up the processor bean
 * named by that condition's calc code, and returns that processor's result when its pre-check
 * passes. Every early exit returns zero, so callers read calcContent to tell a failed calculation
 * from a real zero price.
 */
package com.lorlalio.business.zdsmaterial.pricelib.engine.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.processor.BaseCalcProcessor;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultPricingEngine extends BasePricingEngine {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public BigDecimal calcPrice(PriceLibVO priceLibVO, List<MaterialPriceCalcSubConditionVO> conditions) throws Exception {
        IMaterialCategoryService materialCategoryService = (IMaterialCategoryService) ContextUtil.getBean("materialCategoryService", IMaterialCategoryService.class);
        MaterialCategoryVO materialCategoryVO = materialCategoryService.queryDetail(priceLibVO.getMaterialTypeId());
        // Stored on the entry so processors can put the category name in their log lines.
        priceLibVO.setCategoryVO(materialCategoryVO);
        String categoryName = materialCategoryVO.getName();;
        MaterialPriceCalcSubConditionVO c = findMatchingCondition(priceLibVO, conditions);
        if (null == c) {
            priceLibVO.setCalcContent("未计算：未匹配到计算规则！");
            return BigDecimal.ZERO;
        }
        logger.info("【{}】价格计算：计算规则：{}, 获取编码为：{}的公式计算处理器", new Object[]{categoryName, JSONObject.toJSONString(c),c.getCalcCode()});
        // 获取对应计算公式处理器
        BaseCalcProcessor processor = (BaseCalcProcessor)ContextUtil.getBean(c.getCalcCode(), BaseCalcProcessor.class);
        if (null == processor) {
            logger.error("为获取到编码为：{}的公式处理器, 价格计算终止", c.getCalcCode());
            priceLibVO.setCalcContent("未计算：未获取到计算规则对应公式的处理器！");
            return BigDecimal.ZERO;
        }
        // A failed check returns zero with calcContent already set by the processor; the
        // processors shown run this check again inside calc.
        if (processor.calcBeforeCheck(priceLibVO, c)) {
            return processor.calc(priceLibVO, c);
        } else {
            return BigDecimal.ZERO;
        }
    }
}
