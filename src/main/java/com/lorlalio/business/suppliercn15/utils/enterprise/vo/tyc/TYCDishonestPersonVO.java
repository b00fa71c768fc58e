/*
 * Fills the inherited fields from one provider JSON record by passing each key straight to its
 * setter through fastjson's typed getters. Keys missing from the record leave the matching field
 * null, and no value is validated or trimmed.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseDishonestPersonVO;

/**
 * <p>天眼查失信被执行人VO</p>
 */
public class TYCDishonestPersonVO extends BaseDishonestPersonVO {

    private static final long serialVersionUID = -5601942279412062280L;

    @Override
    public void transfer(JSONObject dataJson) {

        // 失信人姓名
        setDishonestPersonName(dataJson.getString("businessentity"));
        // 执行法院所属行政区名称
        setAreaName(dataJson.getString("areaname"));
        // 执行法院
        setCourtName(dataJson.getString("courtname"));

        setUnPerformPart(dataJson.getString("unperformPart"));

        setDishonestPersonType(dataJson.getString("type"));

        setPerformance(dataJson.getString("performance"));

        setPerformedPart(dataJson.getString("performedPart"));

        // Runs after the name from businessentity is set and replaces it, so the value under iname
        // decides the final name.
        setDishonestPersonName(dataJson.getString("iname"));

        setDisruptTypeName(dataJson.getString("disrupttypename"));

        setCaseCode(dataJson.getString("casecode"));
        // 身份证编号
        setCardNum(dataJson.getString("cardnum"));

        // Dates and the amount go through fastjson's conversions instead of getString, so they
        // arrive typed as Date and BigDecimal.
        setRegDate(dataJson.getDate("regdate"));

        setPublishDate(dataJson.getDate("publishdate"));

        setExeRefUnit(dataJson.getString("gistunit"));

        setDuty(dataJson.getString("duty"));

        setExeDocId(dataJson.getString("gistid"));
        // 涉案金额
        setAmountInvolved(dataJson.getBigDecimal("amountInvolved"));
    }
}
