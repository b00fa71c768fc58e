/*
 * Maps one TYC qualification-certificate JSON record onto the inherited certificate fields plus a
 * business id and a service-scope type. transfer(JSONObject) fills this object, while
 * transfer(TYCCertificateVO, JSONObject) writes the same seven keys into the instance passed in.
 * Both methods must be kept in step, and absent keys give null fields.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCertificateVO;

/**
 * 天眼查资质证书VO
 */
public class TYCCertificateVO extends BaseCertificateVO {

    private static final long serialVersionUID = 8899050386717750039L;
    /**
     * 天眼查数据库唯一ID
     */
    private String businessId;

    /**
     * 允许承接业务范围(AllowServiceScope)
     */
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
     * <p>对外方法，解析天眼查响应json，赋值返回对象属性</p>
     *
     * @param certificate
     * @param certJson
     */
    public void transfer(TYCCertificateVO certificate, JSONObject certJson) {
        // certificate is dereferenced on every line, so a null target throws NullPointerException
        // at this first setter.
        certificate.setBusinessId(certJson.getString("businessId"));

        certificate.setName(certJson.getString("qualificationName"));

        certificate.setCode(certJson.getString("certificateNum"));

        certificate.setType(certJson.getString("type"));

        certificate.setIssuingUnitName(certJson.getString("organ"));

        // issuingCertificateTime becomes the start date and effectiveTime becomes the end date,
        // each converted to Date by fastjson.
        certificate.setStartDate(certJson.getDate("issuingCertificateTime"));

        certificate.setEndDate(certJson.getDate("effectiveTime"));
    }

    @Override
    public void transfer(JSONObject certJson) {

        // The same seven keys as the two-argument version are written here, but onto this object.
        this.setBusinessId(certJson.getString("businessId"));

        this.setName(certJson.getString("qualificationName"));

        this.setCode(certJson.getString("certificateNum"));

        this.setType(certJson.getString("type"));

        this.setIssuingUnitName(certJson.getString("organ"));

        this.setStartDate(certJson.getDate("issuingCertificateTime"));

        this.setEndDate(certJson.getDate("effectiveTime"));
    }

}
