/*
 * Declares the income-contract service over IncomeContractEntity. It covers saving, reading and
 * deleting contracts through IncomeContractVo, and updating collected and invoiced amounts per
 * project. It also takes lists of project ids for yearly statistics, runs warning queries over
 * contract or project ids, and pages results through MyBatis-Plus Page, IPage and QueryWrapper.
 */
package com.lorlalio.business.income.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.history.ProjectProgressVo;
import com.lorlalio.business.income.vo.BiVo;
import com.lorlalio.business.income.vo.IncomeContractVo;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.income.vo.ProjectWarnVo;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.business.income.vo.report.FinanceUseResVO;
import com.lorlalio.business.income.vo.warn.IncomeContractWarnVo;
import com.lorlalio.business.income.vo.warn.QualityAssuranceEndDateWarnVo;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceOpenRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 产值合同服务接口类。
 *
 */
public interface IIncomeContractService extends IBaseService<IncomeContractEntity> {
    CommonResponse<IncomeContractVo> saveOrUpdate(IncomeContractVo contractVo);

    IncomeContractVo queryDetail(Long contractId);

    void deleteContract(List<IncomeContractVo> contractVos);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    Date getSignDate(Long projId);

    /**
     * Takes a project id, not a contract id; flag is a boxed Boolean, so null can be passed as
     * well as true or false.
     */
    void updateCollectMny(Long projId, BigDecimal collectMny, Boolean flag);

    /**
     * Takes the invoiced amount and the tax amount as separate BigDecimal values, with the same
     * kind of boxed Boolean flag as updateCollectMny.
     */
    void updateInvoicingMny(Long projId, BigDecimal invoicingMny, BigDecimal taxMny, Boolean flag);

    public IncomeContractVo searchContract(Long contractId);

    public IncomeContractEntity queryFinanceHistory(Long contractId);

    public InvoiceOpenRecordVO queryTaxHistory(Long contractId);

    // 通过合同id，显示合同相关信息
    public IncomeContractVo contractDetail(Long contractId);

    /**
     * Takes year as an Integer here and in costCount, while queryFinanceUse and queryBusinessCase
     * take it as a String.
     */
    CommonResponse<Map<String, BigDecimal>> capitalCount(Integer year, List<Long> projectIds);

    CommonResponse<List<Map>> getproject(List<Long> projectIds);

    CommonResponse<Map> getprogress(Long contractId);

    CommonResponse<List<ProjectProgressVo>> getprogressList(List<Long> projectIds);

    CommonResponse<List<Map>> costCount(Integer year, List<Long> projectIds);

    /**
     * Parameters arrive untyped in a String-keyed map, so caller and implementation must agree on
     * the key names.
     */
    IPage<ProjectInOutVO> proPageList(Map<String, Object> map);

    List<Map<String, Object>> incomeMnyWarn(List<SqlParam> sqlParams);

    List<IncomeContractWarnVo> outIncomeMnyWarn(List<Long> contractIds);

    // 质保到期预警
    List<QualityAssuranceEndDateWarnVo> qualityAssuranceEndDateWarn(List<Long> contractIds);

    BigDecimal getInContractMoneySum(Map<String, Object> param);

    /**
     * Each entry pairs a Long key with a BigDecimal amount; nothing is returned.
     */
    void refreshInvoiceMny(Map<Long, BigDecimal> collect);

    /**
     * Takes a raw QueryWrapper and returns a raw IPage, so callers get the records untyped and
     * must cast them.
     */
    public IPage selectPage(Page<IncomeContractEntity> objectPage, QueryWrapper w);

    CommonResponse<String> refreshAddress(Long enterpriseId, String address);

    /**
     * 查询财务应用分析里面的数据
     *
     * @param year       年份
     * @param projectIds 项目id
     * @return
     */
    CommonResponse<FinanceUseResVO> queryFinanceUse(String year, List<Long> projectIds);

    /**
     * 获取项目的合同总金额
     *
     * @param projectId 项目ID
     * @return 合同总金额
     */
    BigDecimal fetchSghtzje(Long projectId);

    /**
     * 返回geogle折线图的格式的数据
     *
     * @param projectId 项目ID
     * @return 返回geogle折线图的格式的数据
     */
    Map<String, BigDecimal> costSquareChart(Long projectId);

    /**
     * 查询营商环境所使用的数据
     *
     * @param projectId 项目ID
     * @return
     */
    BiVo queryProjectMnyCollection(Long projectId, String yyyy, String mm);

    /**
     * Takes year and month as separate strings, yyyy and mm, as queryProjectMnyCollection does.
     */
    List<ProjectWarnVo> queryProjectOverDueWarn(Long projectId, String yyyy, String mm);

    Map<String, BigDecimal> queryOutDate(Long projectId);

    Map<String, BigDecimal> queryInvoiceDate(Long projectId);

    CommonResponse<Map<String, Object>> queryBusinessCase(String year, String month);
}
