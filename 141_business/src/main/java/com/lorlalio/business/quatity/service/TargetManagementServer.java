/*
 * Declares the service contract for company goal records: create, edit, paged listing, single
 * lookup, bulk delete and spreadsheet export and import, with every returned record typed as
 * CompanyGoalsEntity.
 */
package com.lorlalio.business.quatity.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.CompanyGoalsEntity;
import com.lorlalio.business.quatity.model.vo.CompanyTargetAddVo;
import com.lorlalio.business.quatity.model.vo.CompanyTargetEditVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface TargetManagementServer {

    CompanyGoalsEntity companyAdd(CompanyTargetAddVo addVo);

    CompanyGoalsEntity companyEdit(CompanyTargetEditVo editVo);

    IPage<CompanyGoalsEntity> companyList(QueryParam queryParam);

    CompanyGoalsEntity companyDetail(Long id);

    void companyDel(List<Long> ids);

    void companyExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Import takes the raw request and returns a JSON payload wrapped in CommonResponse, while
     * companyExcelImportSave separately accepts a list of CompanyGoalsEntity.
     */
    CommonResponse<JSONObject> companyExcelImport(HttpServletRequest request);

    void companyExcelImportSave(List<CompanyGoalsEntity> modeList);
}
