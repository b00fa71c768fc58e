/*
 * Declares the settlement pool service used by the settlement report controller. It covers Excel
 * import, lookup and deletion by business-source id, single and batch save-or-update, and several
 * amount totals. count and pageList take the same free-form paramMap.
 */
package com.lorlalio.business.contractbase.pool.settlepool.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.settlepool.bean.BillUrlDictEntity;
import com.lorlalio.business.contractbase.pool.settlepool.bean.SettlePoolEntity;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractbase.vo.report.ContractSettleReportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ISettlePoolService extends IBaseService<SettlePoolEntity> {

    /**
     * excel导入方法
     *
     * @param request
     * @param response
     * @return
     */
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * 查询billUrl集合
     * @param billTypes 业务类型
     * @return List<BillUrlDictEntity>
     */
    List<BillUrlDictEntity> queryDetailUrlList(List<String> billTypes);

    /**
     * Deletion is keyed by business-source id, the same key selectBySourceId and delBySourceId use
     * in the mapper.
     */
    void delBySourceId(Long sourceId);

    SettlePoolVO saveOrUpdateSettle(SettlePoolVO settleVO);

    /**
     * Batch form of saveOrUpdateSettle; it returns a list of VOs rather than changing nothing.
     */
    List<SettlePoolVO> saveOrUpdateSettleBatch(List<SettlePoolVO> settleVOList);

    SettlePoolVO getBySourceId(Long sourceId);

    /**
     * Plural form of getBySourceId, taking a list of business-source ids.
     */
    List<SettlePoolVO> getBySourceIds(List<Long> sourceIds);

    /**
     * 查询设置的人工费目录金额信息
     *
     * @param contractId
     * @return
     */
    public Map<String, BigDecimal> queryLaborMny(Long contractId);

    public BigDecimal calcTotalMny(QueryParam queryParam);

    SettlePoolVO queryTotalMny(SettlePoolVO settleVO);

    /**
     * 查询无合同下的合计金额信息
     *
     * @param settlePoolVO
     * @return
     */
    CommonResponse<JSONObject> queryNoContractTotalMny(SettlePoolVO settlePoolVO);

    /**
     * 获取金额
     * @param sourceId 业务源id
     * @return BigDecimal
     */
    BigDecimal fetchTotalProductValueTaxMny(Long sourceId);

    /**
     * Takes a Collection of contract ids; values come back as Object, unlike the BigDecimal map of
     * queryContractsTotalSettleMny.
     */
    Map<String, Object> fetchTotalSettleTaxMny(Collection<Long> contractIds);

    Map<String, BigDecimal> queryContractsTotalSettleMny(QueryParam queryParam);

    /**
     * The report controller reads a total entry and six summed amounts from this map, so an
     * implementation must supply all seven keys.
     */
    Map<String,Object> count(Map<String,Object> paramMap);

    /**
     * Receives pageSize and startLine from the JSON report, but the export calls it without them.
     */
    List<ContractSettleReportVO> pageList(Map<String, Object> paramMap);
}
