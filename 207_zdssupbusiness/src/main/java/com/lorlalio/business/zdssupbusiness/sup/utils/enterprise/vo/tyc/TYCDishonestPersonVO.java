/*
 * Maps one JSON record of a dishonest-person entry onto the inherited fields of the base class;
 * this subtype adds no fields of its own. Dates go through fastjson's getDate, and the amount
 * through getBigDecimal.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseDishonestPersonVO;

public class TYCDishonestPersonVO extends BaseDishonestPersonVO {
    private static final long serialVersionUID = -5601942279412062280L;

    @Override
    public void transfer(JSONObject dataJson) {
        setDishonestPersonName(dataJson.getString("businessentity"));
        setAreaName(dataJson.getString("areaname"));
        setCourtName(dataJson.getString("courtname"));
        setUnPerformPart(dataJson.getString("unperformPart"));
        setDishonestPersonType(dataJson.getString("type"));
        setPerformance(dataJson.getString("performance"));
        setPerformedPart(dataJson.getString("performedPart"));
        // The person name is set twice; this later value from iname is the one kept, even when
        // iname is absent and null.
        setDishonestPersonName(dataJson.getString("iname"));
        setDisruptTypeName(dataJson.getString("disrupttypename"));
        setCaseCode(dataJson.getString("casecode"));
        setCardNum(dataJson.getString("cardnum"));
        setRegDate(dataJson.getDate("regdate"));
        setPublishDate(dataJson.getDate("publishdate"));
        // The gistunit and gistid keys fill the executing reference unit and the execution
        // document id.
        setExeRefUnit(dataJson.getString("gistunit"));
        setDuty(dataJson.getString("duty"));
        setExeDocId(dataJson.getString("gistid"));
        setAmountInvolved(dataJson.getBigDecimal("amountInvolved"));
    }
}
