/*
 * Declares a portal query service over ContractPoolEntity with the inherited IBaseService
 * operations. It adds figure queries that take date ranges, a year or an org id, and return
 * BigDecimal maps, MyBatis-Plus pages of VOs or fastjson objects.
 */
package com.lorlalio.business.contractbase.home.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.home.vo.FinanceCountVO;
import com.lorlalio.business.contractbase.home.vo.FinanceUseResVO;
import com.lorlalio.business.contractbase.home.vo.ProjectInOutVO;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;


/**
 * 门户服务
 *
 */
public interface IHomePortalService extends IBaseService<ContractPoolEntity> {
	/**
	 * The start and end dates arrive as plain strings, so parsing and format checks fall to the
	 * implementation.
	 */
	CommonResponse<Map<String,BigDecimal>> capitalCount(String startDate, String endDate, Long orgId);

	CommonResponse<Map<String,BigDecimal>> capitalCountLeader(String startDate, String endDate, Long orgId);

	IPage<FinanceCountVO> capitalCountOrgLeader(QueryParam queryParam);

	/**
	 * Filters come as an untyped map, unlike capitalCountOrgLeader which takes a QueryParam; the
	 * keys read are fixed by the implementation.
	 */
	IPage<ProjectInOutVO> proPageList(Map<String, Object> queryMap);

	CommonResponse<FinanceUseResVO> queryFinanceUse(String year, Long orgId);

	CommonResponse<FinanceUseResVO> queryFinanceUseLeader(String year, Long orgId);

	JSONObject queryOutputScale(Long orgId);

	JSONObject costSquareChart(Long orgId);

	/**
	 * Takes no org or period argument, so any scoping has to come from the implementation.
	 */
	BigDecimal thisProductMny();

	IPage<ProjectInOutVO> proPageOrgList(Map<String, Object> queryMap);
}
