/*
 * Excel import entry points, each taking the raw HttpServletRequest and returning its result as a
 * JSONObject inside CommonResponse.
 */
package com.lorlalio.business.dc.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

/**
 * Does not extend IBaseService, so it carries no entity CRUD of its own.
 */
public interface IExcelItemService {
     CommonResponse<JSONObject> excelDcDrwgrpInfoImport(HttpServletRequest request);
     CommonResponse<JSONObject> excelDcDrawInfoImport(HttpServletRequest request);
     CommonResponse<JSONObject> excelSendFileImport(HttpServletRequest request);
}
