/*
 * Adds the requested info-type code to the company result and fills the base registration fields
 * from a fastjson object by copying ten keys, one per setter; @EqualsAndHashCode(callSuper = true)
 * makes equality count the base fields as well as infoType.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 天眼查企业信息：一类信息（infoType）的查询结果，基础信息由工商基础信息接口的结果转换。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TYCEnterpriseInfoVO extends BaseCompanyInfoVO {

    private static final long serialVersionUID = 1L;

    /** 信息类型编码，见 CompanyInfoTypeEnum */
    private String infoType;

    /**
     * 工商基础信息转换：统一社会信用代码、经营状态、注册与实缴资本、经营范围、法人、注册地址、企业类型、营业期限。
     */
    public static void transfer(TYCEnterpriseInfoVO result, JSONObject dataJSON) {
        // dataJSON must not be null; an absent key gives a null field, and the lists, flags and
        // infoType of result are left as they were.
        result.setSocialCreditCode(dataJSON.getString("creditCode"));
        result.setBusinessStatus(dataJSON.getString("regStatus"));
        result.setRegisteredCapitalStr(dataJSON.getString("regCapital"));
        result.setPaidCapitalStr(dataJSON.getString("actualCapital"));
        result.setBusinessScope(dataJSON.getString("businessScope"));
        result.setLegalPerson(dataJSON.getString("legalPersonName"));
        result.setRegisteredAddress(dataJSON.getString("regLocation"));
        result.setCompanyType(dataJSON.getString("companyOrgType"));
        result.setBusinessStartDate(dataJSON.getDate("fromTime"));
        result.setBusinessEndDate(dataJSON.getDate("toTime"));
    }
}
