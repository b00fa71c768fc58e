/*
 * Carries one certificate record, adding a business id and a type to the base certificate fields,
 * and copies a JSON record's values into such an object by fixed keys.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.utils.enterprise.vo.BaseCertificateVO;

/**
 * 天眼查证书信息
 */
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
     * Writes into cert, not this. Each field is read by its key, so an absent key sets that field
     * to null. The two dates go through fastjson's getDate conversion.
     */
    public void transfer(TYCCertificateVO cert, JSONObject certJson) {
        cert.setBusinessId(certJson.getString("businessId"));//资质业务ID
        cert.setName(certJson.getString("qualificationName"));//资质名称
        cert.setCode(certJson.getString("certificateNum"));//证书编号
        cert.setType(certJson.getString("type"));
        cert.setIssuingUnitName(certJson.getString("organ"));//发证机关
        cert.setStartDate(certJson.getDate("issuingCertificateTime"));//发证时间
        cert.setEndDate(certJson.getDate("effectiveTime"));//有效期至
    }
}
