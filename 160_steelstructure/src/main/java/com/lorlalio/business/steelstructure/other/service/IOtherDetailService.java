/*
 * Declares the detail-line service. Beyond generic entity operations, it removes the details of
 * one contract id, runs an Excel import from the servlet request and response that returns a JSON
 * payload, and lists detail view objects for an id.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.other.bean.OtherDetailEntity;
import com.lorlalio.business.steelstructure.other.vo.OtherDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IOtherDetailService extends IBaseService<OtherDetailEntity> {

    void deleteByContractId(Long contractId);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    List<OtherDetailVO> detailRef(Long id);

}
