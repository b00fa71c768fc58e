/*
 * MyBatis mapper for rows of ejc_income_contract that adds report queries to the generic
 * operations it inherits from BaseCrudMapper. Only getSignDate and searchContract carry inline
 * SQL. MyBatis binds every other method declared here to a mapped statement whose id is the method
 * name, so renaming a method or a @Param name breaks that binding. Many queries are scoped by
 * tenantId and an orgIds list, then narrowed by year and range, by a startMonth/endMonth window or
 * by one projectId.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.history.ProjectProgressVo;
import com.lorlalio.business.income.vo.IncomeContractVo;
import com.lorlalio.business.income.vo.ProjectCountVO;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.income.vo.ProjectWarnVo;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;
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
public interface IncomeContractMapper extends BaseCrudMapper<IncomeContractEntity> {

	@Select("SELECT sign_date from ejc_income_contract where id=#{id}")
	public Date getSignDate(Long id);

	/**
	 * Returns the newest row by create_time among the project's rows with dr 0 and bill_state 1 or
	 * 3, or null if none match; LIMIT 0,1 matters because a single-object return throws when
	 * several rows come back.
	 */
	@Select("SELECT * from ejc_income_contract where dr = 0 and project_id = #{projectId} and bill_state in (1,3) ORDER BY create_time desc LIMIT 0,1")
	public IncomeContractVo searchContract(Long projectId);


	public BigDecimal inContractMoney(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds")  List<Long> orgIds,@Param("tenantId")  Long tenantId);

	public BigDecimal totalReceiveMoney(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds") List<Long> orgIds,  @Param("tenantId") Long tenantId);

	BigDecimal outContractMoney(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	public BigDecimal totalSettleMoney(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	public BigDecimal totalOutMoney(@Param("range")  Integer range, @Param("year")  String year, @Param("orgIds")  List<Long> orgIds, @Param("tenantId") Long tenantId);

	public BigDecimal totalContractOutMoney(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds")  List<Long> orgIds,@Param("tenantId")  Long tenantId);
    BigDecimal totalInstoreMny(@Param("tenantId")Long tenantId,@Param("projectId") Long projectId);

	/**
	 * The five Map methods from here return one result row with column labels as keys, so callers
	 * read values by label and get null when no row matches; if the statement returns several
	 * rows, MyBatis throws rather than picking one.
	 */
	Map<String,BigDecimal> totalSporadicPayMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

	Map<String,BigDecimal> outContractMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

	Map<String,BigDecimal> totalSettleMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

	Map<String,BigDecimal> totalContractOutMoneyMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);

	Map<String,BigDecimal> totalCurrentReceiveMnyTaxMap(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId);
	/**
	 * This method and the next two add an orgIds scope to tenantId and projectId and still return
	 * one row as a label-keyed map.
	 */
	Map<String,BigDecimal>  getInvoiceReceiveMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("orgIds") List<Long> orgIds);
	Map<String,BigDecimal>  getInvoiceOpenMny(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("orgIds") List<Long> orgIds);
	Map<String,BigDecimal>  getTaxCostBack(@Param("tenantId") Long tenantId, @Param("projectId") Long projectId, @Param("orgIds") List<Long> orgIds);

	/**
	 * Each element is one row as a raw Map keyed by column label; values come back as Object, so
	 * callers cast them.
	 */
	public List<Map> getproject(@Param("orgIds") List<Long> orgIds,@Param("tenantId") Long tenantId);
	public Map getProjectDetail(@Param("projectId")Long projectId);

	public List<ProjectProgressVo> getProjectDetailList(@Param("projectIds")List<Long> projectIds);

	/**
	 * This method and contractMoney take only projectId, with no tenant or org filter.
	 */
	public BigDecimal outputMoney(@Param("projectId") Long projectId);
	public BigDecimal contractMoney(@Param("projectId")Long projectId);

	public List<Map> costCount(@Param("range") Integer range,@Param("year")  String year,@Param("orgIds")  List<Long> orgIds,
							   @Param("tenantId")  Long tenantId);
	/**
	 * range is a String here, whereas the money queries above take it as an Integer, so callers
	 * pass it as text.
	 */
	public List<ProjectCountVO> projectCount(@Param("range") String range, @Param("year")  String year,
											 @Param("orgIds")  List<Long> orgIds,
											 @Param("tenantId")  Long tenantId);


	public List<ProjectCountVO> projectCount_project(@Param("range") String range,
													 @Param("year")  String year,
													 @Param("startDate")  String startDate,
													 @Param("endDate")  String endDate,
													 @Param("dateIn")  String dateIn,
													 @Param("projectType")  String projectType,
													 @Param("engineeringType")  Long engineeringType,
													 @Param("orgIds")  List<Long> orgIds,
													 @Param("tenantId")  Long tenantId,
													 @Param("type")  String type);

	public BigDecimal allInMoney(@Param("ids")List<Long> ids);

	public BigDecimal allOutMoney(@Param("ids")List<Long> ids,@Param("orgIds")List<Long> orgIds);

	BigDecimal totalCurrentReceiveMnyTax(@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId,@Param("projectId") Long projectId);

    Long count(Map<String,Object> params);

	List<ProjectInOutVO> getList(Map<String, Object> params);

	Map getProjectDate(@Param("projectId") Long projectId);
	/**
	 * The SqlParam list arrives under the name sqlParamList, and each row comes back as a
	 * String-to-Object map.
	 */
	List<Map<String,Object>> incomeMnyWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * This method and qualityAssuranceEndDateWarn take a tenantIds list rather than one tenantId,
     * so a single call can cover several tenants.
     */
    List<IncomeContractWarnVo> outIncomeMnyWarn(@Param("tenantIds") List<Long> tenantIds);

	List<QualityAssuranceEndDateWarnVo> qualityAssuranceEndDateWarn(@Param("tenantIds") List<Long> tenantIds);

	BigDecimal getInContractMoneySum(Map<String, Object> params);
	public List<IncomeContractVo> projectSumCollectMny(List<Long> projectIds);

	/**
	 * Every FinanceUseResSubVO query in this mapper, totalOutContractMoney included, takes the
	 * same startMonth/endMonth window plus orgIds and tenantId and returns one VO per result row.
	 */
	public List<FinanceUseResSubVO> totalOpenInvince(@Param("startMonth") String startMonth,
													 @Param("endMonth") String endMonth,
													 @Param("orgIds") List<Long> orgIds,
													 @Param("tenantId") Long tenantId);
	public List<FinanceUseResSubVO> totalReceiveInvince(@Param("startMonth") String startMonth,
														@Param("endMonth") String endMonth,
														@Param("orgIds") List<Long> orgIds,
														@Param("tenantId") Long tenantId);
	List<FinanceUseResSubVO> totalFinReceiveMoney(@Param("startMonth") String startMonth,
												  @Param("endMonth") String endMonth,
												  @Param("orgIds") List<Long> orgIds,
												  @Param("tenantId") Long tenantId);

	List<FinanceUseResSubVO> totalFinSettleMoney(@Param("startMonth") String startMonth,
												 @Param("endMonth") String endMonth,
												 @Param("orgIds") List<Long> orgIds,
												 @Param("tenantId") Long tenantId);

	List<FinanceUseResSubVO> totalFinOutMoney(@Param("startMonth") String startMonth,
											  @Param("endMonth") String endMonth,
											  @Param("orgIds") List<Long> orgIds,
											  @Param("tenantId") Long tenantId);

	List<FinanceUseResSubVO> totalPayContractFinOutMoney(@Param("startMonth") String startMonth,
														 @Param("endMonth") String endMonth,
														 @Param("orgIds") List<Long> orgIds,
														 @Param("tenantId") Long tenantId);

	public List<ProjectWarnVo> projectOverDueWarn(@Param("orgIds")  List<Long> orgIds,
												  @Param("tenantId")  Long tenantId);


	BigDecimal fetchSghtzje(@Param("projectId") Long projectId);

	public List<FinanceUseResSubVO> totalOutContractMoney(@Param("startMonth") String startMonth,
														  @Param("endMonth") String endMonth,
														  @Param("orgIds") List<Long> orgIds,
														  @Param("tenantId") Long tenantId);

	/**
	 * queryFinanceIn and queryFinanceOut take an endMonth but no start, and queryFinanceOuting
	 * takes neither; the two Month variants below take both bounds and return one label-keyed map
	 * per row.
	 */
	public BigDecimal queryFinanceIn(@Param("projectId") Long projectId,@Param("orgIds") List<Long> orgIds,@Param("endMonth") String endMonth);
	public BigDecimal queryFinanceOut(@Param("projectId") Long projectId,@Param("orgIds") List<Long> orgIds,@Param("endMonth") String endMonth);
	public BigDecimal queryFinanceOuting(@Param("projectId") Long projectId,@Param("orgIds") List<Long> orgIds);
	BigDecimal queryOpenRegistMny(@Param("projectId") Long projectId);
	List<Map<String,Object>> queryFinanceInMonth(@Param("projectId") Long projectId, @Param("orgIds") List<Long> orgIds, @Param("startMonth") String startMonth, @Param("endMonth") String endMonth);
	List<Map<String,Object>> queryFinanceOutMonth(@Param("projectId") Long projectId,@Param("orgIds") List<Long> orgIds,@Param("startMonth") String startMonth,@Param("endMonth") String endMonth);
	/**
	 * Unlike projectCount, this takes no range, only year, orgIds, tenantId and a type string.
	 */
	List<ProjectCountVO> countProject(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId, @Param("type") String type);

	// 合同金额 统计
	BigDecimal getSumIncomeContractMoney(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	// 中标产值 统计
	BigDecimal getSumProductionMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 已提报签证与索赔 统计
	BigDecimal getSumClaimMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	// 已报价 统计
	BigDecimal getSumQuoteMoney(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	// 已开票金额 统计
	BigDecimal getSumOpenInvinceMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 收款金额 统计
	BigDecimal getSumReceiveMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 已签分包合同金额 统计
	BigDecimal getSumOutContractMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 已签分包结算金额 统计
	BigDecimal getSumOutSettleMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 已付分包合同申请金额 统计
	BigDecimal getSumPayContractApplyMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	// 已付分包合同金额 统计
	Map<String, BigDecimal> getSumPayMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);
	/**
	 * Same year, orgIds and tenantId filter as the queries above it; like most of them it returns
	 * one BigDecimal, whereas getSumPayMny returns a one-row Map.
	 */
	BigDecimal getSumReceiveInvinceMny(@Param("year") String year,  @Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

	List<ProjectCountVO> getProjectNumAndIncomeMny(@Param("orgIds") List<Long> orgIds, @Param("tenantId") Long tenantId);

}
