/*
 * Declares the service for the monthly material flow report totals, on top of the generic base
 * service for reportMaterialFlowEntity. Most methods take a QueryParam and return reportResultVO
 * lists, in groups whose names differ only by the History and NoTax suffixes, for check money,
 * out-store, out-warehouse and sale figures. The remaining methods look up report rows or a month
 * string by organization and month.
 */
package com.lorlalio.business.promaterial.report.service;

import com.lorlalio.business.promaterial.report.bean.reportMaterialFlowEntity;
import com.lorlalio.business.promaterial.report.vo.reportMaterialFlowVO;
import com.lorlalio.business.promaterial.report.vo.reportResultVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 物资流水统计月报表总数接口
 *
 */
public interface IreportMaterialFlowService extends IBaseService<reportMaterialFlowEntity> {

	List<reportResultVO> queryCheckMoney(QueryParam queryParam);

	List<reportResultVO> queryCheckHistoryMoney(QueryParam queryParam);

	List<reportResultVO> queryOutStoreMoney(QueryParam queryParam);

	List<reportResultVO> queryOutStoreMoneyNoTax(QueryParam queryParam);

	List<reportResultVO> queryOutStoreHistoryMoney(QueryParam queryParam);

	List<reportResultVO> queryOutStoreHistoryMoneyNoTax(QueryParam queryParam);

	List<reportResultVO> queryOutWarehouse(QueryParam queryParam);

	List<reportResultVO> queryOutWarehouseNoTax(QueryParam queryParam);

	List<reportResultVO> queryOutWarehouseHistory(QueryParam queryParam);

	List<reportResultVO> queryOutWarehouseHistoryNoTax(QueryParam queryParam);

	/**
	 * Takes the month string first and the organization id second, and returns report rows as
	 * reportMaterialFlowVO.
	 */
	List<reportMaterialFlowVO> querySelectDate(String monthlyDate, Long orgId);

	/**
	 * Argument order differs from querySelectDate: organization id, then project id, then month
	 * string, and the result is one VO rather than a list.
	 */
	reportMaterialFlowVO getMonthAgoData(Long orgId, Long projectId, String monthlyDate);

	String getLastMonthByOrgId(Long orgId);

	List<reportResultVO> querySale(QueryParam queryParam);

	List<reportResultVO> querySaleNoTax(QueryParam queryParam);

	List<reportResultVO> querySaleHistory(QueryParam queryParam);

	List<reportResultVO> querySaleHistoryNoTax(QueryParam queryParam);
}
