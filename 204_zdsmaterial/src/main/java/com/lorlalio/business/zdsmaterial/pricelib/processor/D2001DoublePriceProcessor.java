/*
 * Computes two unit prices for one material with the D2001 formula and sums them. The 槽单价 is
 * (C/a/c*1000+D*d-4250*d)*a*0.001*c, and the 盖单价 uses the same shape with C2, plus a distance term
 * X*0.36*e*0.001. calc runs calcBeforeCheck first and returns zero on any failed check, with the
 * reason kept in calcContent. On success it replaces calcContent with the display text. It stores
 * the 槽 price as adjustedFirstPrice, the 盖 price as adjustedSecPrice, their sum as adjustedPrice,
 * and the sum times sourceNum as calcMny.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 【特殊公式】D2001-双价格公式
 */
@Component
public class D2001DoublePriceProcessor implements BaseCalcProcessor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Validates every input that calc reads, in a fixed order: D, C, the parameter JSON with keys
     * "参数1" and "参数2", the calcFields JSON with "distance", C, extParam1 (槽重 c), C2 and extParam2
     * (盖重 e). The first failure sets calcContent and returns false.
     */
    @Override
    public boolean calcBeforeCheck(PriceLibVO priceLibVO, MaterialPriceCalcSubConditionVO calcFormula) {
        MaterialCategoryVO categoryVO = priceLibVO.getCategoryVO();
        String categoryName = "";
        if (null != categoryVO) {
            categoryName = categoryVO.getName();
        }
        if (null == priceLibVO.getBaseMaterialNetPrice()) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止，原材料网价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料网价为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialUnitPrice()) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止，原材料基础价为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：原材料基础价为空");
            return false;
        }
        if (StringUtil.isBlank(calcFormula.getCalcParams())) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 辅助计算参数为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：辅助计算参数为空");
            return false;
        }
        // These checks prove only that the keys are present; a non-numeric value still reaches new
        // BigDecimal in calc and throws there.
        JSONObject calcParamJson = JSONObject.parseObject(calcFormula.getCalcParams());
        if (null == calcParamJson.get("参数1")) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 辅助计算参数【参数1】为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：辅助计算参数【参数1】为空");
            return false;
        }
        if (null == calcParamJson.get("参数2")) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 辅助计算参数【参数2】为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：辅助计算参数【参数2】为空");
            return false;
        }
        if (StringUtil.isBlank(priceLibVO.getCalcFields())) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 距离为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[距离]为空");
            return false;
        }
        // calcFields is parsed as a JSON object, and of its keys only "distance" (X) is used by
        // calc.
        JSONObject paramJson = JSONObject.parseObject(priceLibVO.getCalcFields());
        if (null == paramJson.get("distance") || StringUtil.isBlank(priceLibVO.getCalcFields())) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 距离为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[距离]为空");
            return false;
        }
        if (null == priceLibVO.getBaseMaterialPrice()) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止，槽单价基准价格为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：槽单价基准价格为空");
            return false;
        }
        // extParam1 and extParam2 are strings that calc turns into BigDecimal, so a non-blank but
        // non-numeric weight passes here and throws in calc.
        if (StringUtil.isBlank(priceLibVO.getExtParam1())) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 槽重为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[槽重]为空");
            return false;
        }
        if (null == priceLibVO.getBaseTwoMaterialPrice()) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止，盖单价基准价格为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：盖单价基准价格为空");
            return false;
        }
        if (StringUtil.isBlank(priceLibVO.getExtParam2())) {
            logger.error("【{}】公式：D2001DoublePriceProcessor 计算终止， 盖重为空, {}", categoryName, JSONObject.toJSONString(priceLibVO));
            priceLibVO.setCalcContent("未计算：计算因素[盖重]为空");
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
        // get(0) runs after all checks pass, so an empty detail list throws here instead of
        // yielding zero.
        MaterialPriceSubConditionDetailVO calcElem = calcFormula.getDetailList().get(0);
        //槽单价
        //(C/a/c*1000+D*d-4250*d)*a*0.001*c
        //盖单价
        //(C2/a/c*1000+D*d-4250*d)*a*0.001*c+X*0.36*e*0.001
        //a：[参数1]、c：[槽重]、d：[参数2]、e：[盖重]、C：槽单价基准价格、C2：盖单价基准价格、D：原材料网价、X：距离
        JSONObject calcParams = JSONObject.parseObject(calcFormula.getCalcParams());
        // Both JSON objects were already parsed successfully in calcBeforeCheck, so parsing them
        // again here sees the same keys.
        JSONObject calcFields = JSONObject.parseObject(priceLibVO.getCalcFields());
        BigDecimal result = BigDecimal.ZERO;
        BigDecimal resultTwo = BigDecimal.ZERO;
        //结果（槽单价）
        //C/a/c*1000
        result = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(
                ComputeUtil.safeDiv(priceLibVO.getBaseMaterialPrice(),
                        new BigDecimal(calcParams.getString("参数1"))), new BigDecimal(priceLibVO.getExtParam1())),
                new BigDecimal("1000"));

        //+D*d-4250*d
        result = ComputeUtil.safeAdd(result,
                ComputeUtil.safeSub(ComputeUtil.safeMultiply(priceLibVO.getBaseMaterialNetPrice(), new BigDecimal(calcParams.getString("参数2"))),
                        ComputeUtil.safeMultiply(new BigDecimal("4250"), new BigDecimal(calcParams.getString("参数2")))));

        //*a*0.001*c
        result = ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(result,
                new BigDecimal(calcParams.getString("参数1"))), new BigDecimal("0.001")), new BigDecimal(priceLibVO.getExtParam1()));

        // Worked example with a=2, c=10, d=1, D=4300 and C=100: 100/2/10*1000=5000, then
        // +4300*1-4250*1 gives 5050, then 5050*2*0.001*10 gives 101, stored as the 槽 price.
        priceLibVO.setAdjustedFirstPrice(result);

        //结果（盖单价），C2=盖单价基准价格
        resultTwo = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(
                        ComputeUtil.safeDiv(priceLibVO.getBaseTwoMaterialPrice(),
                                new BigDecimal(calcParams.getString("参数1"))), new BigDecimal(priceLibVO.getExtParam1())),
                new BigDecimal("1000"));

        // Same middle step as for the 槽 price; with the example values it adds 4300-4250=50 to
        // 6000 (from C2=120), giving 6050.
        resultTwo = ComputeUtil.safeAdd(resultTwo,
                ComputeUtil.safeSub(ComputeUtil.safeMultiply(priceLibVO.getBaseMaterialNetPrice(), new BigDecimal(calcParams.getString("参数2"))),
                        ComputeUtil.safeMultiply(new BigDecimal("4250"), new BigDecimal(calcParams.getString("参数2")))));

        // Multiplies by 槽重 c (extParam1), as the formula prescribes for both prices; 盖重 e enters
        // only the distance term below. In the example, 6050*2*0.001*10 gives 121.
        resultTwo = ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(resultTwo,
                new BigDecimal(calcParams.getString("参数1"))), new BigDecimal("0.001")), (new BigDecimal(priceLibVO.getExtParam1())));

        //距离X * 0.36 * [盖重] * 0.001
        resultTwo = ComputeUtil.safeAdd(resultTwo,
                ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(ComputeUtil.safeMultiply(new BigDecimal(calcFields.getString("distance")),
                        new BigDecimal("0.36")), new BigDecimal(priceLibVO.getExtParam2())), new BigDecimal("0.001")));

        // Adding X=200 and e=5 gives 200*0.36*5*0.001=0.36, so the 盖 price is 121.36.
        priceLibVO.setAdjustedSecPrice(resultTwo);

        //槽单价 + 盖单价
        priceLibVO.setAdjustedPrice(ComputeUtil.safeAdd(result, resultTwo));
        // Reads adjustedPrice back after it is set, so this line must follow the sum; in the
        // example 101+121.36=222.36, and a sourceNum of 2 gives 444.72.
        priceLibVO.setCalcMny(ComputeUtil.safeMultiply(priceLibVO.getAdjustedPrice(), priceLibVO.getSourceNum()));
        return priceLibVO.getAdjustedPrice();
    }
}
