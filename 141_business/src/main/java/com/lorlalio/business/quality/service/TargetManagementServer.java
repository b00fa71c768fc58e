/*
 * Declares company goal management: adding and editing from separate view objects, paged listing,
 * lookup, deletion by IDs, and an Excel export with a two-step import.
 */
package com.lorlalio.business.quality.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.CompanyGoalsEntity;
import com.lorlalio.business.quality.model.vo.CompanyTargetAddVo;
import com.lorlalio.business.quality.model.vo.CompanyTargetEditVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @description 目标管理
 */
public interface TargetManagementServer {

    /**
     * Add and edit take different input types, but both return a CompanyGoalsEntity rather than a
     * view object.
     */
    CompanyGoalsEntity companyAdd(CompanyTargetAddVo addVo);

    CompanyGoalsEntity companyEdit(CompanyTargetEditVo editVo);

    IPage<CompanyGoalsEntity> companyList(QueryParam queryParam);

    CompanyGoalsEntity companyDetail(Long id);

    void companyDel(List<Long> ids);

    void companyExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Import reads from the raw HttpServletRequest and answers with a JSONObject, while
     * companyExcelImportSave is the separate method that takes entity lists.
     */
    CommonResponse<JSONObject> companyExcelImport(HttpServletRequest request);

    /**
     * Accepts already built CompanyGoalsEntity objects and returns nothing.
     */
    void companyExcelImportSave(List<CompanyGoalsEntity> entities);

}
