/*
 * Uses the raw-material base price directly as the adjusted unit price, and sets calcMny to that
 * price times sourceNum. calc runs calcBeforeCheck first and returns zero, with the reason in
 * calcContent, when the base price is null. Only adjustedPrice and calcMny are written besides
 * calcContent.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SingleBaseUnitPriceProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * The raw-material base price is the only input checked, because it is the only value the
     * result depends on.
     */
    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO categoryVO = priceLibVO.getCategoryVO();
        String categoryName = "";
        if (null != categoryVO) {
            categoryName = categoryVO.getName();
        }
        if (null == priceLibVO.getBaseMaterialUnitPrice()) {
            logger.error("【{}】公式：SingleBaseUnitPriceProcessor 计算终止，原材料基础价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料基础价为空");
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        if (!calcBeforeCheck(priceLibVO, calcFormula)) {
            return BigDecimal.ZERO;
        }
        priceLibVO.setCalcContent(calcFormula.getCalcDisplayContent());
        // get(0) throws when the formula's detail list is empty, even though the base-price check
        // has passed.
        MaterialPriceSubConditionDetailVO calcElem = calcFormula.getDetailList().get(0);
        // A malformed calcParams string makes fastjson throw here, even though no parameter feeds
        // the result.
        JSONObject.parseObject(calcFormula.getCalcParams());
        //原材料基础价
        BigDecimal result = priceLibVO.getBaseMaterialUnitPrice();
        priceLibVO.setAdjustedPrice(result);
        // For example, a base price of 5000 with a sourceNum of 2 gives a calcMny of 10000.
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(result, priceLibVO.getSourceNum()));
        return result;
    }
}
