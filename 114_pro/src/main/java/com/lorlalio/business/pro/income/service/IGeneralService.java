/*
 * Service contract for GeneralEntity records on top of IBaseService, adding excelImport, which
 * takes the raw servlet request and response plus an Integer gcyFlag.
 */
package com.lorlalio.business.pro.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.GeneralEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IGeneralService extends IBaseService<GeneralEntity> {

    /**
     * The result comes back as a CommonResponse wrapping a fastjson JSONObject.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response, Integer gcyFlag);
}
