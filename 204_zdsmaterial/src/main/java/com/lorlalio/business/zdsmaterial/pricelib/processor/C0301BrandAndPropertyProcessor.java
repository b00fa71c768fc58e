/*
 * Computes a weight-based price from a base unit price, a weight carried in extParam1, and the gap
 * between the raw material net price and the raw material base price. calcBeforeCheck rejects the
 * entry when any input is missing and records the reason in calcContent. calc repeats that check,
 * replaces calcContent with the formula's display text, then writes the result to the adjusted
 * prices and the amount.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;

import java.math.BigDecimal;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/***
 * @Description （基础单价 / 重量 * 1000 - 原材料基础价 + 原材料网价） * 重量 * 0.001
 *
 */
@Component
public class C0301BrandAndPropertyProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO materialCategoryVO = priceLibVO.getCategoryVO();
        String categoryName = "";
        if (null != materialCategoryVO) {
            categoryName = materialCategoryVO.getName();
        };
        // Checking stops at the first missing input, and each failed check writes its own message
        // to calcContent, so only one reason is reported.
        if (null == priceLibVO.getBaseMaterialNetPrice()) {
            logger.error("【{}】公式：C0301BrandAndPropertyProcessor 计算终止，原材料网价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料网价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialUnitPrice()) {
            logger.error("【{}】公式：C0301BrandAndPropertyProcessor 计算终止，原材料基础价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料基础价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialPrice()) {
            logger.error("【{}】公式：C0301BrandAndPropertyProcessor 计算终止，基础单价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：基础单价为空");
            return false;
        }
        if (CollectionUtils.isEmpty(calcFormula.getDetailList())) {
            logger.error("【{}】公式：C0301BrandAndPropertyProcessor 计算终止， 计算规则元素清单为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算规则元素清单为空");
            return false;
        }
        // Only blankness is checked here; a non-numeric weight passes and later makes the
        // BigDecimal constructor throw NumberFormatException in calc.
        if (StringUtil.isBlank(priceLibVO.getExtParam1())) {
            logger.error("【{}】公式：C0301BrandAndPropertyProcessor 计算终止， 重量为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[重量]为空");
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        // Repeated so that direct callers of calc get the same guards; on failure calcContent
        // keeps the check's message and zero is returned.
        if (! calcBeforeCheck(priceLibVO, calcFormula)) {
            return BigDecimal.ZERO;
        }
        // 设置计算公式显示
        priceLibVO.setCalcContent(calcFormula.getCalcDisplayContent());
        MaterialPriceSubConditionDetailVO calcElem = calcFormula.getDetailList().get(0);
        JSONObject calcParams = JSONObject.parseObject(calcFormula.getCalcParams());
        BigDecimal priceResult = BigDecimal.ZERO;
        // Base unit price over weight, scaled by 1000. With a base price of 50 and a weight of 2
        // this gives 50 / 2 * 1000 = 25000; rounding depends on ComputeUtil.safeDiv.
        priceResult = ComputeUtil.safeMultiply(
                ComputeUtil.safeDiv(
                        priceLibVO.getBaseMaterialPrice(),
                        new BigDecimal(priceLibVO.getExtParam1())),
                new BigDecimal("1000"));
        // Shifts the value by the raw material price change: 25000 - 20000 + 21000 = 26000, for a
        // base price of 20000 and a net price of 21000.
        priceResult = ComputeUtil.safeAdd(
                ComputeUtil.safeSub(
                        priceResult,
                        priceLibVO.getBaseMaterialUnitPrice()
                ),
                priceLibVO.getBaseMaterialNetPrice()
        );
        // Scales back by weight * 0.001, here 26000 * 0.002 = 52.
        priceResult = ComputeUtil.safeMultiply(
                priceResult,
                ComputeUtil.safeMultiply(
                        new BigDecimal(priceLibVO.getExtParam1()),
                        new BigDecimal("0.001")
                )
        );
        priceLibVO.setAdjustedPrice(priceResult);
        priceLibVO.setAdjustedFirstPrice(priceResult);
        // The amount is the unit result times sourceNum; both adjusted prices get the same value.
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(priceResult, priceLibVO.getSourceNum()));
        return priceResult;
    }
}
