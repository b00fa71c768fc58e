/*
 * Declares three parallel record families: internal audits, non-conformities and monitoring
 * reports. Each family offers add, edit, paged list, lookup, deletion by IDs, Excel export, and an
 * Excel import paired with a separate save method that takes entity lists. Only the non-conformity
 * and monitoring report families add a year list and statistics. Monitoring reports reuse the
 * non-conformity add and edit view objects as input.
 */
package com.lorlalio.business.quality.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.InternalAuditsEntity;
import com.lorlalio.business.quality.entity.MonitoringReportEntity;
import com.lorlalio.business.quality.entity.NonConformityEntity;
import com.lorlalio.business.quality.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quality.model.vo.InternalAuditsEditVo;
import com.lorlalio.business.quality.model.vo.NonConformityAddVo;
import com.lorlalio.business.quality.model.vo.NonConformityEditVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 内审
 */
public interface InternalAuditsServer {

    InternalAuditsEntity add(InternalAuditsAddVo addVo);

    InternalAuditsEntity edit(InternalAuditsEditVo editVo);

    IPage<InternalAuditsEntity> list(QueryParam queryParam);

    InternalAuditsEntity detail(Long id);

    /**
     * Deletion in all three families takes ID lists, as do ExpFeedbackBankServer and
     * TargetManagementServer, whereas most other services here take view objects.
     */
    void del(List<Long> ids);

    void internalAuditsExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Audit import takes only the request, while the non-conformity and monitoring report imports
     * also take a type string.
     */
    CommonResponse<JSONObject> internalAuditsExcelImport(HttpServletRequest request);

    /**
     * Saves an entity list and returns nothing, so results are not reported back to the caller.
     */
    void excelImportSave(List<InternalAuditsEntity> entities);

    NonConformityEntity nonConformityAdd(NonConformityAddVo addVo);

    NonConformityEntity nonConformityEdit(NonConformityEditVo editVo);

    IPage<NonConformityEntity> nonConformityList(QueryParam queryParam);

    NonConformityEntity nonConformityDetail(Long id);

    void nonConformityDel(List<Long> ids);

    CommonResponse<JSONObject> nonConformityExcelImport(String type, HttpServletRequest request);

    void nonConformityExcelImportSave(List<NonConformityEntity> entities);

    void nonConformityExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Returns a list of Object inside a CommonResponse, so the signature does not fix the element
     * type.
     */
    CommonResponse<List<Object>> nonConformityGetYear();

    /**
     * Takes no arguments and returns the statistics as a JSONObject inside a CommonResponse.
     */
    CommonResponse<JSONObject> nonConformityStatistics();

    /**
     * Input is NonConformityAddVo, the same type that nonConformityAdd uses, while the result is a
     * MonitoringReportEntity.
     */
    MonitoringReportEntity monitoringReportAdd(NonConformityAddVo addVo);

    /**
     * Input is NonConformityEditVo, shared with nonConformityEdit, while the result is a
     * MonitoringReportEntity.
     */
    MonitoringReportEntity monitoringReportEdit(NonConformityEditVo editVo);

    IPage<MonitoringReportEntity> monitoringReportList(QueryParam queryParam);

    MonitoringReportEntity monitoringReportDetail(Long id);

    void monitoringReportDel(List<Long> ids);

    /**
     * Takes the same type string and request pair as nonConformityExcelImport.
     */
    CommonResponse<JSONObject> monitoringReportExcelImport(String type, HttpServletRequest request);

    void monitoringReportExcelImportSave(List<MonitoringReportEntity> entities);

    void monitoringReportExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Matches nonConformityGetYear: no arguments, and the list elements are typed only as Object.
     */
    CommonResponse<List<Object>> monitoringReportGetYear();

    CommonResponse<JSONObject> monitoringReportStatistics();
}
