/*
 * Prices a material with the D1101 formula F = B*(((D-C)/a)*b+1), where D is the raw-material net
 * price, C the raw-material base price, B the base unit price, and a and b come from the formula's
 * parameter JSON. calc runs calcBeforeCheck first and returns zero on any failed check, with the
 * reason left in calcContent. Otherwise it replaces calcContent with the formula's display text.
 * It writes the same result to adjustedPrice and adjustedFirstPrice, and writes result times
 * sourceNum to calcMny.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;

import java.math.BigDecimal;

import jodd.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 【特殊公式】D1101-单品牌计算
 */
@Component
public class D1101SingleBrandProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Checks D, C, B and then the parameter string, in that order, and stops at the first gap, so
     * calcContent names only the first missing input; the category name feeds only the log and
     * stays an empty string when there is no category.
     */
    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO categoryVO = priceLibVO.getCategoryVO();
        String categoryName = "";
        if (null != categoryVO) {
            categoryName = categoryVO.getName();
        }
        if (null == priceLibVO.getBaseMaterialNetPrice()) {
            logger.error("【{}】公式：D1101SingleBrandProcessor 计算终止，原材料网价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料网价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialUnitPrice()) {
            logger.error("【{}】公式：D1101SingleBrandProcessor 计算终止，原材料基础价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料基础价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialPrice()) {
            logger.error("【{}】公式：D1101SingleBrandProcessor 计算终止，基础单价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：基础单价为空");
            return false;
        }
        //F=基础单价*(（（D-C）/a）*b+1）
        //a：[参数1]、b：[参数2]、C：[原材料基础价]、D：[原材料网价]
        if (StringUtil.isBlank(calcFormula.getCalcParams())) {
            logger.error("【{}】公式：D1101SingleBrandProcessor 计算终止， 辅助计算参数为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：辅助计算参数为空");
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        // A failed check yields zero rather than null, so only calcContent shows that the price
        // was skipped rather than computed as zero.
        if (!calcBeforeCheck(priceLibVO, calcFormula)) {
            return BigDecimal.ZERO;
        }
        priceLibVO.setCalcContent(calcFormula.getCalcDisplayContent());
        // Only a non-blank params string was checked, so a missing or non-numeric "参数1" or "参数2"
        // key makes the BigDecimal constructor below throw instead of returning zero.
        JSONObject params = JSONObject.parseObject(calcFormula.getCalcParams());
        //原材料网价 D
        //原材料基础价 C
        //基础单价 B
        BigDecimal result = BigDecimal.ZERO;

        //D-C
        result = ComputeUtil.safeSub(priceLibVO.getBaseMaterialNetPrice(), priceLibVO.getBaseMaterialUnitPrice());
        //(D-C)/a
        result = ComputeUtil.safeDiv(result, new BigDecimal(params.getString("参数1")));
        //((D-C)/a)*b+1
        result = ComputeUtil.safeAdd(ComputeUtil.safeMultiply(result, new BigDecimal(params.getString("参数2"))), BigDecimal.ONE);
        //B*(((D-C)/a)*b+1)
        result = ComputeUtil.safeMultiply(result, priceLibVO.getBaseMaterialPrice());

        // With D=5200, C=5000, a=100, b=0.5 and B=20, the steps give 200, then 200/100=2, then
        // 2*0.5+1=2, then 2*20=40, which is stored here as both adjusted prices.
        priceLibVO.setAdjustedPrice(result);
        priceLibVO.setAdjustedFirstPrice(result);
        // The amount is the unit result times sourceNum; for example, 40 with a sourceNum of 3
        // gives 120.
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(result, priceLibVO.getSourceNum()));
        return result;
    }
}
