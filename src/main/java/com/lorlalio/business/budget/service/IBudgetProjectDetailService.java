/*
 * Service for budget detail rows. It adds bulk delete by parent budget, Excel import and a
 * reference listing to generic CRUD.
 */
package com.lorlalio.business.budget.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.budget.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.budget.vo.BudgetProjectDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IBudgetProjectDetailService extends IBaseService<BudgetProjectDetailEntity> {
    /**
     * Deletes the detail rows that belong to the given budget id.
     */
    void deleteByBudgetId(Long id);

    /**
     * Takes the raw servlet request and response and returns the outcome as JSON.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Returns detail view objects for one id.
     */
    List<BudgetProjectDetailVO> detailRef(Long id);
}
