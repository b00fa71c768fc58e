/*
 * Maps a restriction order record from a JSONObject onto BaseRestrictiveOrderVO, renaming short
 * source keys, for example xname to person name, cid to company id, hcgid to person id and qyinfo
 * to company info. Absent keys give null.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseRestrictiveOrderVO;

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
        // The id is read with get and toString, and the null check keeps an absent id from
        // throwing; a numeric id becomes its decimal text, so 12345 becomes "12345".
        setSourceId(null != dataJson.get("id") ? dataJson.get("id").toString() : null);
        setRestrictPersonName(dataJson.getString("xname"));
        setRestrictCompanyId(dataJson.getString("cid"));
        setRestrictPersonId(dataJson.getString("hcgid"));
        setApplicant(dataJson.getString("applicant"));
        setApplicantCid(dataJson.getString("applicantCid"));
        setPublishDate(dataJson.getDate("publishDate"));
        setAmountInvolved(dataJson.getBigDecimal("amountInvolved"));
    }
}
