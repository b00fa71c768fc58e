/*
 * Computes a price that follows the relative change of the raw material net price against the raw
 * material base price. It then adds a distance charge, built from a distance in the calcFields
 * JSON and a meter weight in extParam1. calcBeforeCheck refuses the entry when any input is
 * missing and leaves the reason in calcContent. calc swaps calcContent for the formula's display
 * text and writes the result to both adjusted prices and, times sourceNum, to calcMny.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;

import java.math.BigDecimal;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/***
 * @Description （（原材料网价 - 原材料基础价） / 原材料基础价 + 1） * 基础单价 + 距离 * 米重 * 0.001
 *
 */
@Component
public class C3001BrandAndPropertyProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO materialCategoryVO = priceLibVO.getCategoryVO();
        String categoryName = "";
        if (null != materialCategoryVO) {
            categoryName = materialCategoryVO.getName();
        };
        if (null == priceLibVO.getBaseMaterialNetPrice()) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止，原材料网价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("原材料网价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialUnitPrice()) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止，原材料基础价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("原材料基础价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialPrice()) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止，基础单价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("基础单价为空");
            return false;
        }
        if (CollectionUtils.isEmpty(calcFormula.getDetailList())) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止， 计算规则元素清单为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算规则元素清单为空");
            return false;
        }
        if (StringUtil.isBlank(priceLibVO.getExtParam1())) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止， 米重为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[米重]为空");
            return false;
        }
        // The distance is stored in calcFields as JSON, so the field must be present before it is
        // parsed below.
        if (StringUtil.isBlank(priceLibVO.getCalcFields())) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止， 距离为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[距离]为空");
            return false;
        }

        JSONObject jsonObj = JSONObject.parseObject(priceLibVO.getCalcFields());
        // Accepts only a present, non-blank distance key. A distance that is not a number passes
        // here and throws NumberFormatException when calc builds a BigDecimal from it.
        if (null == jsonObj.get("distance") || StringUtil.isBlank(jsonObj.getString("distance"))) {
            logger.error("【{}】公式：C3001BrandAndPropertyProcessor 计算终止， 距离为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[距离]为空");
            return false;
        }
        return true;
    }

    @Override
    public BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        // The check is repeated so that direct callers get the same guards; on failure calcContent
        // keeps the check's message.
        if (! calcBeforeCheck(priceLibVO, calcFormula)) {
            return BigDecimal.ZERO;
        }
        // 设置计算公式显示
        priceLibVO.setCalcContent(calcFormula.getCalcDisplayContent());
        // Parsed again rather than shared with the check, since the check returns only a boolean.
        JSONObject params = JSONObject.parseObject(priceLibVO.getCalcFields());
        BigDecimal priceResult = BigDecimal.ZERO;
        // Relative change plus one, assuming exact division: with a net price of 21000 and a base
        // price of 20000, (21000 - 20000) / 20000 + 1 = 1.05.
        priceResult = ComputeUtil.safeSub(priceLibVO.getBaseMaterialNetPrice(), priceLibVO.getBaseMaterialUnitPrice());
        priceResult = ComputeUtil.safeDiv(priceResult, priceLibVO.getBaseMaterialUnitPrice());
        priceResult = ComputeUtil.safeAdd(priceResult, BigDecimal.ONE);
        // Applies that ratio to the base unit price: 1.05 * 100 = 105.
        priceResult = ComputeUtil.safeMultiply(priceResult, priceLibVO.getBaseMaterialPrice());
        // Adds distance * meter weight * 0.001, here 50 * 2 * 0.001 = 0.1, for a result of 105.1.
        priceResult = ComputeUtil.safeAdd(priceResult, ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(new BigDecimal(params.getString("distance")), new BigDecimal(priceLibVO.getExtParam1())), new BigDecimal("0.001")));

        priceLibVO.setAdjustedPrice(priceResult);
        priceLibVO.setAdjustedFirstPrice(priceResult);
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(priceResult, priceLibVO.getSourceNum()));
        return priceResult;
    }
}
