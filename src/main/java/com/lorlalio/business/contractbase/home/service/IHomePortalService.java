package com.lorlalio.business.contractbase.home.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.vo.CapitalMonthByObjectsVO;
import com.lorlalio.business.contractbase.home.vo.CoordinateVO;
import com.lorlalio.business.contractbase.home.vo.FinanceCountVO;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResVO;
import com.lorlalio.business.contractbase.home.vo.MaterialStatisticsVo;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.business.contractbase.home.vo.ProjectFundsVO;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.contractbase.home.vo.ProjectProductionValueVO;
import com.lorlalio.business.contractbase.home.vo.orderDataVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 门户服务
 *
 */
public interface IHomePortalService extends IBaseService<ContractPoolEntity> {
	/**
	 * Dates are plain strings here and throughout this interface; their format is fixed by the
	 * implementation, not the signature.
	 */
	CommonResponse<Map<String, Map<String,BigDecimal>>> invoiceCountData(String startDate, String endDate, Long orgId, String type, String projectId);

	CommonResponse<Map<String,BigDecimal>> capitalCount(String startDate, String endDate, Long orgId);
	CommonResponse<Map<String,BigDecimal>> capitalCounts(String startDate, String endDate, Long orgId);
	CommonResponse<Map<String,BigDecimal>> capitalCountLeader(String startDate, String endDate, Long orgId);
	/**
	 * Unlike the neighbouring counts, this one is paged and takes its filters through QueryParam.
	 */
	IPage<FinanceCountVO> capitalCountOrgLeader(QueryParam queryParam);


	/**
	 * Filters arrive as a raw key-value map instead of QueryParam, so the keys are checked only by
	 * the implementation.
	 */
	IPage<ProjectInOutVO> proPageList(Map<String, Object> queryMap);
	CommonResponse<FinanceUseResVO> queryFinanceUse(String year, Long orgId);
	CommonResponse<FinanceUseResVO> queryFinanceUseLeader(String year, Long orgId);

	JSONObject queryOutputScale(Long orgId);
	/**
	 * The request is handed through so the implementation can read from the current call.
	 */
	JSONObject costSquareChart(Long orgId,HttpServletRequest request);

	BigDecimal thisProductMny();

	IPage<ProjectInOutVO> proPageOrgList(Map<String, Object> queryMap);

	Map<String, BigDecimal> getDeptOrder(String startDate, String endDate, String type);

	Map<String, BigDecimal> getProjectOrder(String startDate, String endDate, String type);

	List<CoordinateVO> getCoordinates();

	ProjectProductionValueVO getCompanyCollect(String year);

	ProjectProductionValueVO getPlateInfo(String year);

	/**
	 * Each list entry is a map, not a typed object; callers read values by key.
	 */
	List<Map<String, Long>> getCompanyList();

	List<Map<String, BigDecimal>> getCompanyProductionListAsc(String year);

	List<Map<String, BigDecimal>> getCompanyProductionListDesc(String year);

	List<Map<String, BigDecimal>> getPlateProductionListAsc(String year);

	List<Map<String, BigDecimal>> getPlateProductionListDesc(String year);

	/**
	 * The year is passed as a String, like every other year parameter here.
	 */
	List<Map<String, Integer>> getDataByCompany(String yearPara);

	List<Map<String, BigDecimal>> getContractDataByCompany(String year);

	List<ProjectProductionValueVO> getContractNumList(String year);

	List<ProjectProductionValueVO> getMoneyData(String year);

	List<ProjectProductionValueVO> getGoodsData(String year);

	Map<String, List<orderDataVO>> getContractMnyOrder(String year,String put);

	List<Map<String, BigDecimal>> getMapData(String yearPara);

	List<CapitalMonthByObjectsVO> getCapitalByProjects(List<String> projectIds);

	List<ProjectProductionValueVO> getCapitalAndProduction();

	List<Map<String, ProjectProductionValueVO>> getOrderByProjects(List<String> projectIds);

	ProjectProductionValueVO getCapitalAndProductions(String year);

	CommonResponse<Map<String, BigDecimal>> productionMoneyRank(String startDate, String endDate, Long orgId, String type);

	/**
	 * limit is a primitive int, so it can never be null, unlike the boxed orgId.
	 */
	CommonResponse<Map<String,BigDecimal>> collectionAmount(String startDate, String endDate, Long orgId, String type, String unit, int limit);

	List<Map<String, Object>> getCapitalProject(List<Long> projectIds);

	CommonResponse<Map<String, String>> projectNumber();

	CommonResponse<Map<String, BigDecimal>> incomeCapitalCount(Long orgId, String year);

	MaterialStatisticsVo materialStatistics(String orgId);

	CommonResponse<List<Map<String, BigDecimal>>> getProjectFunds(Long orgId, String year);

	Map<String, List<PortalProjectInfoEntity>> getUnitsName();

	/**
	 * Takes many organisations at once and returns their results grouped in one map.
	 */
	CommonResponse<Map<String, List<ProjectFundsVO>>> getProjectFundsByOrgIds(List<Long> orgIds);

	CommonResponse<MaterialStatisticsVo> getMaterialStatisticOneByOrgId(Long orgId);

	List<PaymentApplyVO> queryRemindByOrgId(Long orgId);

	PortalProjectInfoVO getOnePortalProjectInfoByOrgId(Long orgId);

	/**
	 * Takes no filter at all.
	 */
	List<Map<String, Object>> getPaymentApplytx();
}
