/*
 * Service contract for SalaryEntity adding checkContract, whose signature matches
 * SalaryMapper.checkContract, and an Excel import that works on the raw servlet request and
 * response.
 */
package com.lorlalio.business.process.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.process.bean.SalaryEntity;
import com.lorlalio.business.process.vo.SalaryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ISalaryService extends IBaseService<SalaryEntity> {

    List<SalaryVO> checkContract(Long contractId, String projectCode);

    /**
     * Reads the upload from the request and returns its outcome as a JSONObject inside a
     * CommonResponse; the response object is also passed in.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);
}
