/*
 * Service for pro budget detail rows. It adds two Excel import entry points and a subject detail
 * lookup on top of generic CRUD.
 */
package com.lorlalio.business.budget.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.budget.bean.BudgetProjectDetailProEntity;
import com.lorlalio.business.budget.vo.SubjectDetailProVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IBudgetProjectDetailProService extends IBaseService<BudgetProjectDetailProEntity> {
    /**
     * The import works directly on the raw servlet request and response, and reports its outcome
     * as a JSON object inside a response wrapper.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Import for the change flow, with the same signature and result shape as excelImport.
     */
    CommonResponse<JSONObject> excelImportForChange(HttpServletRequest request, HttpServletResponse response);

    /**
     * The lookup is narrowed by two ids: a budget id and an item id.
     */
    List<SubjectDetailProVO> querySubjectDetail(Long budgetProId,Long item_id);
}
