/*
 * Service contract for OtherDetailEntity that adds deletion by contract id, a spreadsheet import
 * and a lookup of detail view objects for one contract.
 */
package com.lorlalio.business.inother.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.inother.bean.OtherDetailEntity;
import com.lorlalio.business.inother.vo.OtherDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IOtherDetailService extends IBaseService<OtherDetailEntity> {
    void deleteByContractId(Long id);

    /**
     * Works directly on the servlet request and response, and reports its outcome as a fastjson
     * JSONObject inside CommonResponse.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    List<OtherDetailVO> detailRef(Long contractId);
}
