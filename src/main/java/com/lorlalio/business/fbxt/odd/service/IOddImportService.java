package com.lorlalio.business.fbxt.odd.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.fbxt.odd.bean.OddImportEntity;
import com.lorlalio.business.fbxt.odd.vo.OddImportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IOddImportService extends IBaseService<OddImportEntity> {

    CommonResponse<OddImportVO> saveOrUpdate(OddImportVO oddImportVO);

    OddImportVO queryDetail(Long id);

    /**
     * Works on the raw servlet request and response rather than on a VO.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    Map<Long, String> queryDefDoc(String docCode);
}
