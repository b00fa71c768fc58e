/*
 * Declares the service operations for other contracts on top of the generic base service:
 * save-or-update and detail lookup, amount aggregation over a query, a monthly cost report, four
 * warning queries, and totals by contract, project and enquiry.
 */
package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.other.vo.SqlParam;
import com.lorlalio.business.othprice.vo.PicketageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IOtherContractService extends IBaseService<OtherContractEntity> {

	CommonResponse<OtherContractVO> saveOrUpdate(OtherContractVO contractVO);

	OtherContractVO queryDetail(Long id);

	Map<String, Object> countContractAmount(QueryParam queryParam);

	/**
	 * Matches the mapper query of the same name, where the month argument is bound as "lastDay".
	 */
	List<OtherProjectReportVo> getMonthOtherMny(Long id, Integer month);

	OtherProjectReportVo getOtherContract(Long contractId);
    /**
     * The four warning queries have the same shape as the mapper methods: they take SqlParam lists
     * and return one map per row.
     */
    List<Map<String, Object>> queryPrePayWarnContract(List<SqlParam> sqlParams);

	List<Map<String, Object>> queryTaxWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> queryPayWarnContract(List<SqlParam> sqlParams);

    List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams);

	BigDecimal totalContractMny(OtherContractVO contractVO);

	/**
	 * The actual spend of a project on other contracts (the mapper query also takes change and
	 * contract ids to leave out).
	 */
	BigDecimal fetchSjzcje(Long projectId);

	/**
	 * 按询价统计合同数量和金额
	 * @param id
	 * @return
	 */
	PicketageVO countContractNumAndMnyByEnquiry(Long... id);
}
