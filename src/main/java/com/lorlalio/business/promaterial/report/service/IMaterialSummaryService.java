/*
 * Contract for the receipt, issue and stock summary: saving and month queries return
 * MaterialSummaryRes, and print data comes back as JSON for an id.
 */
package com.lorlalio.business.promaterial.report.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.report.res.MaterialSummaryRes;
import com.lorlalio.business.promaterial.report.vo.MaterialSummaryVO;

public interface IMaterialSummaryService {

    String getStartDate(String monthlyDate);

    public MaterialSummaryRes save(MaterialSummaryVO idcSummaryVO);

    public MaterialSummaryRes queryList(String orgId, String monthlyDate);

    JSONObject getPrintInfo(Long decodeId);
}
