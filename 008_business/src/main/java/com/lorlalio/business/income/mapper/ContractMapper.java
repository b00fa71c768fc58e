/*
 * Declares the MyBatis data access for income contracts and the project money figures built on
 * them. Two queries are written inline. One reads a contract's sign date. The other returns a
 * project's newest contract with dr = 0 and bill_state 1 or 3: rows are sorted by create_time
 * descending, and LIMIT 0,1 keeps one. Every other method runs the statement MyBatis binds to its
 * name, and each @Param name is the key that statement reads. The methods group by parameter
 * shape: range/year/orgIds/tenantId dashboard totals, tenantId/projectId maps, startMonth/endMonth
 * report lists, and single-project lookups.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.business.income.history.ProjectProgressVo;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.business.income.vo.ProjectCountVO;
import com.lorlalio.business.income.vo.ProjectInOutVO;
import com.lorlalio.business.income.vo.ProjectWarnVo;
import com.lorlalio.business.income.vo.SqlParam;
import com.lorlalio.business.income.vo.report.FinanceUseResSubVO;
import com.lorlalio.business.income.vo.warn.IncomeContractWarnVo;
import com.lorlalio.business.income.vo.warn.QualityAssuranceEndDateWarnVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ContractMapper extends BaseCrudMapper<ContractEntity> {

    /**
     * 根据合同主键id查询合同签订时间
     * @param id
     * @return
     */
    @Select("SELECT sign_date from ejc_zypms_income_contract where id=#{id}")
    Date getSignDate(Long id);

    /**
     * 根据项目id查询最新的合同
     * @param projectId
     * @return
     */
    @Select("SELECT * from ejc_zypms_income_contract where dr = 0 and project_id = #{projectId} and bill_state in (1,3) ORDER BY create_time desc LIMIT 0,1")
    ContractVo searchContract(Long projectId);

    /**
     * 计算累计合同金额
     * @param range
     * @param year
     * @param orgIds
     * @param tenantId
     * @return
     */
    public BigDecimal inContractMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * totalReceiveMoney takes the same four filters as inContractMoney. Here range is an Integer,
     * whereas projectCount and projectCount_project take it as a String, so a caller sharing one
     * range value must convert it.
     */
    public BigDecimal totalReceiveMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * outContractMoney, totalSettleMoney, totalOutMoney and totalContractOutMoney share this
     * signature exactly; only the statement bound to each name tells them apart.
     */
    public BigDecimal outContractMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds,
                                      @Param("tenantId") Long tenantId);
    public BigDecimal totalSettleMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds,
                                      @Param("tenantId") Long tenantId);
    /**
     * The same range, year, orgIds and tenantId values are passed to each total when they are
     * built side by side for one view.
     */
    public BigDecimal totalOutMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds,
                                       @Param("tenantId") Long tenantId);
    public BigDecimal totalContractOutMoney(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds,
                                    @Param("tenantId") Long tenantId);
    /**
     * 计算累计合同下入库金中材料费(不含税)
     * @param projectId
     * @return
     */
    public BigDecimal totalInstoreMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

    /**
     * 计算累计合同下零星费用中材料费(不含税)
     * @param projectId
     * @return
     */
    public Map<String, BigDecimal> totalSporadicPayMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

    /**
     * Returns one result row keyed by column name, or null when no row comes back. Under MyBatis
     * defaults, a column whose value is null is left out of the map, so get on that key returns
     * null as well.
     */
    public Map<String, BigDecimal> outContractMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    public Map<String, BigDecimal> totalSettleMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    public Map<String, BigDecimal> totalContractOutMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    /**
     * totalCurrentReceiveMnyTaxMap is the per-project map form of totalCurrentReceiveMnyTax, which
     * also takes orgIds and returns a bare BigDecimal.
     */
    public Map<String, BigDecimal> totalCurrentReceiveMnyTaxMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    /**
     * getInvoiceReceiveMny and getInvoiceOpenMny read received and issued invoice amounts through
     * the same tenant and project filter, each as its own map.
     */
    public Map<String, BigDecimal> getInvoiceReceiveMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    public Map<String, BigDecimal> getInvoiceOpenMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
    public Map<String, BigDecimal> getTaxCostBack(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);


    /**
     * Rows come back as raw maps, so each value must be cast by the caller; orgIds and tenantId
     * narrow the rows.
     */
    public List<Map> getproject(@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    /**
     * 根据项目ID，查询项目详情【电子看板调用】
     * @param projectId
     * @return
     */
    Map getProjectDetail(@Param("projectId") Long projectId);
    /**
     * Batch counterpart of getProjectDetail that maps each row to a ProjectProgressVo instead of a
     * raw map.
     */
    List<ProjectProgressVo> getProjectDetailList(@Param("projectIds")  List<Long> projectIds);
    /**
     * outputMoney and contractMoney each return one project-wide figure, so comparing output with
     * contract value takes two queries.
     */
    public BigDecimal outputMoney(@Param("projectId") Long projectId);
    public BigDecimal contractMoney(@Param("projectId") Long projectId);

    /**
     * 合同项目数量
     * @return
     */
    public List<Map> costCount(@Param("range") Integer range, @Param("year") String year, @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);


    /**
     * 合同年份项目数量
     * @return
     */
    public List<ProjectCountVO> projectCount(@Param("range") String range, @Param("year") String year, @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    List<ProjectCountVO> projectCount_project(@Param("range") String range, @Param("year") String year,
                                              @Param("startDate") String startDate, @Param("endDate") String endDate, @Param("dateIn") String dateIn,
                                              @Param("projectType") String projectType, @Param("engineeringType") Long engineeringType,
                                              @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId,@Param("type") String type);


    /**
     * 达合计进账
     * @param ids
     * @return
     */
    public BigDecimal allInMoney(@Param("ids") List<Long> ids);

    /**
     * 达合计出账
     * @param ids
     * @param orgIds
     * @return
     */
    public BigDecimal allOutMoney(@Param("ids") List<Long> ids, @Param("orgIds") List<Long> orgIds);

    /**
     * Mixes both filter styles: orgIds and tenantId as in the dashboard totals, plus a single
     * projectId.
     */
    public BigDecimal totalCurrentReceiveMnyTax(@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId, @Param("projectId") Long projectId);


    /**
     * count and getList take an untyped map whose keys the statements read by name, so the caller
     * must put in every expected key. One map can be passed to both.
     */
    Long count(Map<String, Object> params);

    List<ProjectInOutVO> getList(Map<String, Object> param);

    /**
     * Returns one project's row as a raw map, or null when nothing matches.
     */
    Map getProjectDate(@Param("projectId") Long projectId);

    /**
     * 合同金额预警
     * @param sqlParamList
     * @return
     */
    public List<Map<String,Object>> incomeMnyWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);


    /**
     * Covers every tenant in tenantIds in one call, unlike incomeMnyWarn, which is driven by a
     * list of SqlParam.
     */
    public List<IncomeContractWarnVo> outIncomeMnyWarn(@Param("tenantIds") List<Long> tenantIds);

    /**
     * 质保到期预警
     * @param tenantIds
     * @return
     */
    public List<QualityAssuranceEndDateWarnVo> qualityAssuranceEndDateWarn(@Param("tenantIds") List<Long> tenantIds);


    /**
     * Uses the same map-parameter style as count; the map's keys must match the names the
     * statement reads.
     */
    BigDecimal getInContractMoneySum(Map<String, Object> map);

    List<ContractVo> projectSumCollectMny(List<Long> projectIds);

    /**
     * 计算在报表中开票金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalOpenInvince(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                              @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * 计算在报表中收票金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalReceiveInvince(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                              @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * 计算在报表中产值收款金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalFinReceiveMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                          @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * 计算在报表中产值结算金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalFinSettleMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                                   @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * 计算在报表中产值付款金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalFinOutMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                        @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
    /**
     * 计算在报表中产值付款金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalPayContractFinOutMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                        @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    /**
     * 项目超期天数预警
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<ProjectWarnVo> projectOverDueWarn(@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    BigDecimal fetchSghtzje(@Param("projectId") Long id);
    /**
     * 计算在报表中次月材料、劳务分包合同结算金额
     * @param startMonth
     * @param endMonth
     * @param orgIds
     * @param tenantId
     * @return
     */
    List<FinanceUseResSubVO> totalOutContractMoney(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth,
                                                   @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

    /**
     * queryFinanceIn, queryFinanceOut and queryFinanceOuting each return one total for the project
     * bound as projectId.
     */
    BigDecimal queryFinanceIn(@Param("projectId") Long id);

    BigDecimal queryFinanceOut(@Param("projectId") Long id);

    BigDecimal queryFinanceOuting(@Param("projectId") Long id);

    /**
     * 查询项目开工备案金额
     * @param id
     * @return
     */
    BigDecimal queryOpenRegistMny(@Param("projectId") Long id);

    /**
     * Month-bounded variant that returns one map per row. startMonth and endMonth are plain
     * strings, so their format must match what the statement compares against.
     */
    List<Map<String, Object>> queryFinanceInMonth(@Param("projectId") Long id, @Param("startMonth") String startMonth , @Param("endMonth") String endMonth);

    /**
     * Outgoing counterpart of queryFinanceInMonth, with the same project and month bounds.
     */
    List<Map<String, Object>> queryFinanceOutMonth(@Param("projectId") Long id, @Param("startMonth") String startMonth, @Param("endMonth") String endMonth);
}
