/*
 * Declares two parallel record sets behind one service, internal audits and non-conformities. Each
 * has add, edit, paged list, detail, bulk delete and spreadsheet export, plus an import split into
 * a request-reading method and a separate list-saving method. Non-conformities also expose a year
 * list and a statistics result, both wrapped in CommonResponse.
 */
package com.lorlalio.business.quatity.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.business.quatity.entity.NonConformityEntity;
import com.lorlalio.business.quatity.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quatity.model.vo.InternalAuditsEditVo;
import com.lorlalio.business.quatity.model.vo.NonConformityAddVo;
import com.lorlalio.business.quatity.model.vo.NonConformityEditVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface InternalAuditsServer {

    InternalAuditsEntity add(InternalAuditsAddVo addVo);

    InternalAuditsEntity edit(InternalAuditsEditVo editVo);

    IPage<InternalAuditsEntity> list(QueryParam queryParam);

    InternalAuditsEntity detail(Long id);

    void del(List<Long> ids);

    void internalAuditsExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Takes the incoming request and returns a JSON payload in CommonResponse, while
     * excelImportSave separately accepts a list of InternalAuditsEntity.
     */
    CommonResponse<JSONObject> internalAuditsExcelImport(HttpServletRequest request);

    void excelImportSave(List<InternalAuditsEntity> internalAuditsEntities);

    NonConformityEntity nonConformityAdd(NonConformityAddVo addVo);

    NonConformityEntity nonConformityEdit(NonConformityEditVo editVo);

    IPage<NonConformityEntity> nonConformityList(QueryParam queryParam);

    NonConformityEntity nonConformityDetail(Long id);

    void nonConformityDel(List<Long> ids);

    /**
     * Unlike the audit import, this one also takes a String type alongside the request.
     */
    CommonResponse<JSONObject> nonConformityExcelImport(String type,HttpServletRequest request);

    void nonConformityExcelImportSave(List<NonConformityEntity> nonConformityEntities);

    void nonConformityExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * The year list holds plain Objects, so callers must cast each element.
     */
    CommonResponse<List<Object>> nonConformityGetYear();

    <T> CommonResponse<JSONObject> nonConformityStatistics();
}
