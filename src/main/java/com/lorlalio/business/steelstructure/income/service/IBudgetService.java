/*
 * Declares the budget operations beyond IBaseService: saving, reading and deleting budgets as
 * BudgetVO, importing Excel sheets from a servlet request, summing and reporting budget amounts,
 * and linking budgets to a use id and use type. Its methods exchange view objects, JSON and pages
 * rather than the BudgetEntity rows that the base service handles.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.procost.vo.SubjectReportVO;
import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.vo.BudgetDetailReportVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetReportVO;
import com.lorlalio.business.steelstructure.income.vo.BudgetVO;
import com.lorlalio.business.steelstructure.income.vo.RevenueMaterialsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 预算书: the budgets of the income contracts, with their sub, measure, other, fee, cost and detail rows.
 */
public interface IBudgetService extends IBaseService<BudgetEntity> {

    BudgetVO saveOrUpdate(BudgetVO saveorUpdateVO);

    BudgetVO queryDetail(Long id);

    BudgetVO queryBudgetDetail(Long id);

    BudgetVO saveBudget(BudgetVO saveorUpdateVO);

    void delete(List<BudgetVO> vos);

    /**
     * All three imports take the raw request and response and return their result as a JSONObject
     * inside a CommonResponse.
     */
    CommonResponse<JSONObject> excelImportCost(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<JSONObject> excelImportZzyjInfo(HttpServletRequest request, HttpServletResponse response);

    /**
     * querySumBudgetMny and querySumBudgetMnyNew take the same project id and string period bounds
     * and return the same report type.
     */
    List<BudgetReportVO> querySumBudgetMny(Long projectId, String beginPeriod, String endDate);

    JSONObject pageRevenueMaterials(QueryParam queryParam);

    List<BudgetReportVO> querySumBudgetMnyNew(Long projectId, String beginPeriod, String endDate);

    /**
     * updateUseId ties the given budget ids to one useId and useType; selectByUseId reads budgets
     * back by that id.
     */
    void updateUseId(Long useId, String useType, List<Long> budgetIds);

    List<BudgetVO> selectByUseId(Long useId);

    void deleteUseId(List<Long> useId);

    BudgetHistoryVO queryBudgetHistory(Long id, Long accountingId);

    void relevanceBudget(Long useId, List<Long> ids,String useType);

    void deleteRelevanceBudget(List<Long> ids);

    /**
     * isExport is passed along with the query, but the result is an IPage either way.
     */
    IPage<BudgetDetailReportVO> getBudgetReport(QueryParam queryParam, Boolean isExport);

    List<SubjectReportVO> getCostAllDetails(QueryParam param);

    List<RevenueMaterialsVO> getMaterialSummarylist(QueryParam queryParam);
}
