/*
 * Copies the listing and removal dates, reasons and departments of a serious-violation record from
 * a JSONObject into BaseBreakLawSeriousVO. Each key has the same name as its field, and absent
 * keys give null.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseBreakLawSeriousVO;

public class TYCBreakLawSeriousVO extends BaseBreakLawSeriousVO {
    private static final long serialVersionUID = 5257936165757991164L;

    @Override
    public void transfer(JSONObject dataJson) {
        setPutDate(dataJson.getDate("putDate"));
        setPutReason(dataJson.getString("putReason"));
        setPutDepartment(dataJson.getString("putDepartment"));
        // When the record carries no removal data, the three removal fields come out null.
        setRemoveDate(dataJson.getDate("removeDate"));
        setRemoveDepartment(dataJson.getString("removeDepartment"));
        setRemoveReason(dataJson.getString("removeReason"));
    }
}
