package com.lorlalio.business.pro.arch.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.arch.bean.ArchitectEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 注册建造师
 */
public interface IArchitectService extends IBaseService<ArchitectEntity> {

    /**
     * The architects of an uploaded Excel file, read for the caller to check and save.
     */
    CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response);
}
