/*
 * Declares the price-guide rule service over PriceGuideEntity, adding an import entry named
 * excelImportInfo that works on the servlet request and response and reports its outcome as a
 * JSONObject inside a CommonResponse.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceGuideEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @描述 材料多规格定价指导规则Service接口
 */
public interface IPriceGuideService extends IBaseService<PriceGuideEntity> {

    CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response);
}
