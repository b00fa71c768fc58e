/*
 * Declares a second portal query service over ContractPoolEntity, keeping the IBaseService
 * operations. It adds statistics queries keyed by year, date range, org id or type strings, which
 * return BigDecimal maps, nested maps or dedicated VOs.
 */
package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.vo.MaterialStatisticsVo;
import com.lorlalio.business.contractbase.home.vo.ProjectProductionValueVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 门户服务
 *
 */
public interface INewHomePortalService extends IBaseService<ContractPoolEntity> {
	MaterialStatisticsVo  materialStatistics(String year);

	CommonResponse<Map<String, String>>  projectNumber();

	Map<String, BigDecimal> getProjectOrder(String startDate, String endDate, String type);

	Map<String, BigDecimal> getDeptOrder(String startDate, String endDate, String type);

	CommonResponse<Map<String, BigDecimal>> incomeCapitalCount(Long orgId, String year);

	/**
	 * Only this method takes a primitive int, so limit can never be null, while type and unit
	 * arrive as free strings.
	 */
	CommonResponse<Map<String,BigDecimal>> collectionAmount(String startDate, String endDate, Long orgId, String type, String unit, int limit);

	CommonResponse<Map<String,BigDecimal>> capitalCounts(String startDate, String endDate, Long orgId);


	CommonResponse<Map<String, Map<String,BigDecimal>>> invoiceCountData(String startDate, String endDate, Long orgId,String type,String season);


	ProjectProductionValueVO getCapitalAndProductions(String year);
}
