/*
 * Service contract for ContractRegisterEntity covering save, paged listing, totals and Excel
 * export driven by a QueryParam. It creates registers from a review id and supplements from a
 * contract id, and pushes contracts to and removes them from a pool. A family of warning queries
 * takes SqlParam lists and returns untyped row maps.
 */
package com.lorlalio.business.pro.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.ContractReviewVO;
import com.lorlalio.business.pro.income.vo.ProjectCostVO;
import com.lorlalio.business.pro.income.vo.RegisterSupplementHistoryVO;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IContractRegisterService extends IBaseService<ContractRegisterEntity> {

    ContractRegisterVO saveOrUpdate(ContractRegisterVO vo);

    /**
     * Returns the page as a fastjson JSONObject rather than a typed page object.
     */
    JSONObject pageList(QueryParam queryParam);

    /**
     * The totals come back as a String-keyed map of Objects, so callers must cast each value.
     */
    Map<String, Object> countContractAmount(QueryParam param);

    /**
     * Uses the same QueryParam as pageList but returns the rows as a List instead of a page.
     */
    List<ContractRegisterVO> excelExport(QueryParam queryParam);

    ContractRegisterVO addRegisterByRevId(Long reviewId);

    ContractRegisterVO addSupplementByConId(Long contractId);

    RegisterSupplementHistoryVO querySupplementRecord(Long supplementId);

    /**
     * Returns a list, so one review id may map to several registers.
     */
    List<ContractRegisterEntity> queryRegisterByReviewId(Long reviewId);

    /**
     * The flag is a boxed Boolean, so a caller can pass null. delContractFromPool takes only the
     * contract id.
     */
    boolean pushContract(ContractRegisterVO contractVO, Boolean flag);

    boolean delContractFromPool(Long contractId);

    /**
     * Every warn query in this interface shares this signature: a list of SqlParam in, and a list
     * of String-keyed row maps out.
     */
    List<Map<String, Object>> queryBudgetWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryCostWarnContract(List<SqlParam> sqlParams);

    ContractReviewVO queryReviewByProject(Long projectId);

    List<Map<String, Object>> querySettleReportWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryContractRegisterWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryFinalizedWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryBudgetInWarnContract(List<SqlParam> sqlParams);

    /**
     * The org id is a String, while project and contract ids elsewhere in this interface are Long.
     */
    List<ProjectCostVO> queryProjectCostList(String orgId, String type);
}
