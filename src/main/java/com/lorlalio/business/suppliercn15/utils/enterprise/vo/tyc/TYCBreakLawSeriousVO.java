/*
 * Fills the inherited serious-violation fields from one TYC JSON record: the listing date, reason
 * and department, and the removal date, department and reason, each null when its key is absent.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseBreakLawSeriousVO;

/**
 * <p>天眼查严重违法VO</p>
 */
public class TYCBreakLawSeriousVO extends BaseBreakLawSeriousVO {

    private static final long serialVersionUID = 5257936165757991164L;

    /**
     * 转换天眼查严重违法数据
     *
     * @param dataJson
     */
    @Override
    public void transfer(JSONObject dataJson) {
        // Both dates go through fastjson's getDate, which accepts text or millisecond values.
        setPutDate(dataJson.getDate("putDate"));
        setPutReason(dataJson.getString("putReason"));
        setPutDepartment(dataJson.getString("putDepartment"));
        setRemoveDate(dataJson.getDate("removeDate"));
        setRemoveDepartment(dataJson.getString("removeDepartment"));
        setRemoveReason(dataJson.getString("removeReason"));
    }
}
