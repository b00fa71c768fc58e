/*
 * Maps a certificate or qualification record from a JSONObject onto BaseCertificateVO and keeps
 * businessId and type in this class. Keys are renamed on the way: qualificationName becomes name,
 * certificateNum becomes code, organ becomes issuing unit, and issuingCertificateTime and
 * effectiveTime become the start and end dates. Of the two transfer forms, one fills this object
 * and the other fills the object passed in.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCertificateVO;

public class TYCCertificateVO extends BaseCertificateVO {
    private static final long serialVersionUID = 8899050386717750039L;

    private String businessId;
    private String type;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes into result instead of this object; a null result throws NullPointerException on the
     * first line.
     */
    public void transfer(TYCCertificateVO result, JSONObject dataJSON){
        result.setBusinessId(dataJSON.getString("businessId"));
        result.setName(dataJSON.getString("qualificationName"));
        result.setCode(dataJSON.getString("certificateNum"));
        result.setType(dataJSON.getString("type"));
        result.setIssuingUnitName(dataJSON.getString("organ"));
        // Both dates go through getDate, so a value fastjson cannot read as a date throws instead
        // of leaving the field null.
        result.setStartDate(dataJSON.getDate("issuingCertificateTime"));
        result.setEndDate(dataJSON.getDate("effectiveTime"));
    }

    @Override
    public void transfer(JSONObject dataJSON) {
        setBusinessId(dataJSON.getString("businessId"));
        setName(dataJSON.getString("qualificationName"));
        setCode(dataJSON.getString("certificateNum"));
        setType(dataJSON.getString("type"));
        setIssuingUnitName(dataJSON.getString("organ"));
        setStartDate(dataJSON.getDate("issuingCertificateTime"));
        setEndDate(dataJSON.getDate("effectiveTime"));
    }
}
