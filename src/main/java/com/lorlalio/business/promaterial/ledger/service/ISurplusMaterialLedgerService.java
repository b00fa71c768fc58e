/*
 * Defines the service contract for surplus material ledger records: generic operations come from
 * IBaseService, and importUpload turns an uploaded multipart request into a JSON result wrapped in
 * CommonResponse.
 */
package com.lorlalio.business.promaterial.ledger.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.ledger.bean.SurplusMaterialLedger;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 剩余物资台账
 *
 */
public interface ISurplusMaterialLedgerService extends IBaseService<SurplusMaterialLedger> {
    CommonResponse<JSONObject> importUpload(HttpServletRequest request);
}
