/*
 * Maps a tax violation record, whose keys use underscores, from a JSONObject onto
 * BaseTaxViolationVO; absent keys give null.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseTaxViolationVO;

public class TYCTaxViolationVO extends BaseTaxViolationVO {
    private static final long serialVersionUID = 9055829337879499462L;

    @Override
    public void transfer(JSONObject dataJson) {
        setPublishTime(dataJson.getDate("publish_time"));
        setCaseType(dataJson.getString("case_type"));
        // As in the restriction order mapping, the id is null-checked before toString, so a
        // missing id yields null rather than an exception.
        setSourceId(null != dataJson.get("id") ? dataJson.get("id").toString() : null);
        setDepartment(dataJson.getString("department"));
        setTaxpayerName(dataJson.getString("taxpayer_name"));
    }
}
