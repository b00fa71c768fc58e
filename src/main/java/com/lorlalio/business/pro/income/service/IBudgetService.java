/*
 * Service contract for BudgetEntity that exposes budgets to callers as BudgetVO. It covers save,
 * detail and history queries, and deletion. Several Excel import entry points take the raw servlet
 * request and response and answer with a CommonResponse that wraps a fastjson JSONObject. Budgets
 * are linked to other records through a use id or change id paired with a type string. Report
 * queries return lists of BudgetReportVO or a single BigDecimal total.
 */
package com.lorlalio.business.pro.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.BudgetEntity;
import com.lorlalio.business.pro.income.vo.BudgetHistoryVO;
import com.lorlalio.business.pro.income.vo.BudgetReportVO;
import com.lorlalio.business.pro.income.vo.BudgetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IBudgetService extends IBaseService<BudgetEntity> {

    /**
     * Both this and saveBudget take and return a BudgetVO, so callers receive the view object back
     * after the save.
     */
    BudgetVO saveOrUpdate(BudgetVO budgetVO);

    /**
     * Keyed by budget id, while queryBudgetDetail is keyed by contract id and
     * queryDetailByProjectId by project id.
     */
    BudgetVO queryDetail(Long budgetId);

    BudgetVO saveBudget(BudgetVO budgetVO);

    /**
     * Takes whole view objects rather than ids.
     */
    void delete(List<BudgetVO> voList);

    /**
     * Each import method depends on the servlet API directly, so it can only be called where an
     * HttpServletRequest and HttpServletResponse exist.
     */
    CommonResponse<JSONObject> excelImportCost(HttpServletRequest req, HttpServletResponse res);

    CommonResponse<JSONObject> excelImportInfo(HttpServletRequest req, HttpServletResponse res);

    BudgetVO queryBudgetDetail(Long contractId);

    /**
     * Sets one useId and a type string on a list of budget ids. selectByUseId reads by the same
     * useId, and deleteUseId takes a list of ids.
     */
    void updateUseId(Long useId, String type, List<Long> budgetIds);

    List<BudgetVO> selectByUseId(Long useId);

    void deleteUseId(List<Long> ids);

    /**
     * Takes both a budget id and a contract id.
     */
    BudgetHistoryVO queryBudgetHistory(Long budgetId, Long contractId);

    /**
     * Same shape as updateUseId, with a change id, budget ids and a type string, but with the
     * parameters in a different order.
     */
    void relevanceBudget(Long changeId, List<Long> budgetIds, String type);

    void deleteRelevanceBudget(List<Long> budgetIds);

    CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest req, HttpServletResponse res);

    /**
     * Shares its parameters with querySumBudgetMnyNew: a project id plus type and version strings.
     * Both return lists of BudgetReportVO.
     */
    List<BudgetReportVO> querySumBudgetMny(Long projectId, String type, String version);

    List<BudgetReportVO> querySumBudgetMnyNew(Long projectId, String type, String version);

    /**
     * Returns a single BigDecimal for a project rather than report rows.
     */
    BigDecimal queryAllBudgetMny(Long projectId);

    BudgetVO queryDetailByProjectId(Long projectId);

    CommonResponse<JSONObject> excelImportSX2JOutProvinceInfo(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<JSONObject> excelImportSX2JHKSjdc(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<JSONObject> excelImportSX2JHKRcdc(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<JSONObject> excelImportSX2JInProvinceInfo(HttpServletRequest request, HttpServletResponse response);

    /**
     * Takes a list of compositive coefficient ids and returns a String rather than a boolean.
     */
    String checkQuote(List<Long> compositiveCoefficientIds);
}
