/*
 * Prices one material line under the single-brand formula. calc first runs calcBeforeCheck and
 * computes an adjusted price and amount only when all four base prices on the PriceLibVO are
 * present. Both methods write their results straight into the passed PriceLibVO, so that object is
 * both input and output. A failed check leaves a reason in calcContent, while a passing run
 * replaces it with the formula's display text. The calcFormula argument is read only for that
 * display text.
 */
package com.lorlalio.business.zdsmaterial.pricelib.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceLibVO;
import com.lorlalio.business.zdsmaterial.util.ComputeUtil;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 单品牌报价处理
 *
 */
@Component
public class D1101SingleBrandProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO categoryVO = priceLibVO.getCategoryVO();
        // The category name defaults to empty so the log lines below still format when the VO
        // carries no category.
        String categoryName = "";
        if (null != categoryVO) {
            categoryName = categoryVO.getName();
        }
        // Checks run in a fixed order and stop at the first null, so calcContent names only the
        // first missing price even when several are absent.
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
        if (null == priceLibVO.getBaseTwoMaterialPrice()) {
            logger.error("【{}】公式：D1101SingleBrandProcessor 计算终止， 护套价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：护套价为空");
            return false;
        }
        return true;
    }


    @Override
    public BigDecimal calc(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        // On a failed check the method returns zero and leaves the adjusted prices and amount
        // untouched, with calcContent still holding the reason set by the check.
        if (!calcBeforeCheck(priceLibVO, calcFormula)) {
            return BigDecimal.ZERO;
        }

        priceLibVO.setCalcContent(calcFormula.getCalcDisplayContent());
        BigDecimal resultOne = BigDecimal.ZERO;
        BigDecimal resultTwo = BigDecimal.ZERO;

        // （基础单价-护套价） / （原材料基础价 * (原材料网价-原材料基础价)）
        // 分子部分
        resultOne = ComputeUtil.safeSub(priceLibVO.getBaseMaterialPrice(),priceLibVO.getBaseTwoMaterialPrice());
        // Worked example with plain arithmetic: base price 100, jacket price 20, net price 12 and
        // raw base price 10 give numerator 100 − 20 = 80, denominator 10 × (12 − 10) = 20, ratio
        // 4, and adjusted price 104.
        resultTwo = ComputeUtil.safeSub(priceLibVO.getBaseMaterialNetPrice(),priceLibVO.getBaseMaterialUnitPrice());
        resultTwo = ComputeUtil.safeMultiply(priceLibVO.getBaseMaterialUnitPrice(), resultTwo);
        resultOne = ComputeUtil.safeDiv(resultOne, resultTwo);
        // 调整后价格 = 上述比值 + 基础单价
        priceLibVO.setAdjustedPrice(ComputeUtil.safeAdd(resultOne, priceLibVO.getBaseMaterialPrice()));
        // 调整首价=调整后价格
        priceLibVO.setAdjustedFirstPrice(priceLibVO.getAdjustedPrice());
        // The amount is adjusted price times sourceNum, which the check never inspects; in the
        // example above a source quantity of 3 gives 312. The method returns the adjusted price,
        // not this amount.
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(priceLibVO.getAdjustedPrice(), priceLibVO.getSourceNum()));
        return priceLibVO.getAdjustedPrice();
    }
}
