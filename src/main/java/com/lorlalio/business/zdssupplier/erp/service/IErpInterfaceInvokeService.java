/*
 * Declares six lookups, each returning a CommonResponse around a JSONObject: four take an integer
 * type, two of those also take a parent Sid, one takes two type Sids and one takes nothing.
 */
package com.lorlalio.business.zdssupplier.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.core.response.CommonResponse;

public interface IErpInterfaceInvokeService {

	public CommonResponse<JSONObject> erpCompanyLevel(Integer type);

	public CommonResponse<JSONObject> erpModifyReasonType(Integer type, String CompanyLevelSid);

	public CommonResponse<JSONObject> erpCompanyState(Integer type);

	public CommonResponse<JSONObject> erpStateModifyReasonType(Integer type, String CompanyStateSid);

	public CommonResponse<JSONObject> erpSupplierMajor(String companyTypeSid, String mainCompanyTypeSid);

	public CommonResponse<JSONObject> erpSupplierSector();

}
