/*
 * Service contract for purchase order details: generic CRUD from IBaseService plus an Excel import
 * that reads a multipart upload into validated detail rows.
 */
package com.lorlalio.business.promaterial.order.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IPurchaseOrderDetailService extends IBaseService<PurchaseOrderDetailEntity> {

	CommonResponse<JSONObject> importUpload(HttpServletRequest request);



}
