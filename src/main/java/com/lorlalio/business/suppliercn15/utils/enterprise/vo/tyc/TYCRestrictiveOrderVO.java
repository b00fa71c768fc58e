/*
 * Copies one TYC restriction-on-consumption JSON record into the inherited fields, taking the PDF
 * path from filePath and the source id from id.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseRestrictiveOrderVO;

/**
 * <p>天眼查限制消费令VO</p>
 */
public class TYCRestrictiveOrderVO extends BaseRestrictiveOrderVO {

    private static final long serialVersionUID = 7372015631346824684L;

    @Override
    public void transfer(JSONObject dataJson) {

        setCaseCode(dataJson.getString("caseCode"));

        setCompanyInfoAlias(dataJson.getString("qyinfoAlias"));

        setPdfFilePath(dataJson.getString("filePath"));

        setCompanyInfo(dataJson.getString("qyinfo"));

        setCaseCreateTime(dataJson.getDate("caseCreateTime"));

        setRestrictPersonAlias(dataJson.getString("alias"));

        // The id may be any JSON type, so toString turns it into text, for example the number 123
        // into "123"; a missing or null id leaves sourceId null rather than the text "null".
        setSourceId(null != dataJson.get("id") ? dataJson.get("id").toString() : null);

        setRestrictPersonName(dataJson.getString("xname"));

        setRestrictCompanyId(dataJson.getString("cid"));

        setRestrictPersonId(dataJson.getString("hcgid"));

        setApplicant(dataJson.getString("applicant"));

        setApplicantCid(dataJson.getString("applicantCid"));

        // fastjson converts publishDate the same way as caseCreateTime.
        setPublishDate(dataJson.getDate("publishDate"));

        setAmountInvolved(dataJson.getBigDecimal("amountInvolved"));
    }
}
