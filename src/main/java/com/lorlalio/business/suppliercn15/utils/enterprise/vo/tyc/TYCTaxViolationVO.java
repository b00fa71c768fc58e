/*
 * Fills the inherited tax-violation fields from one TYC JSON record whose keys are snake_case,
 * such as publish_time and taxpayer_name.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseTaxViolationVO;

/**
 * <p>天眼查税收违法VO</p>
 */
public class TYCTaxViolationVO extends BaseTaxViolationVO {

    private static final long serialVersionUID = 9055829337879499462L;

    @Override
    public void transfer(JSONObject dataJson) {

        // 发布时间
        setPublishTime(dataJson.getDate("publish_time"));

        setCaseType(dataJson.getString("case_type"));

        // Any id value is turned into text with toString, and a missing id leaves sourceId null.
        setSourceId(null != dataJson.get("id") ? dataJson.get("id").toString() : null);

        setDepartment(dataJson.getString("department"));

        setTaxpayerName(dataJson.getString("taxpayer_name"));
    }
}
