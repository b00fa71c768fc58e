/*
 * Declares a Feign HTTP client for the settlement-pool endpoints of a remote web service; each
 * method maps to one path under /api/settlePool. It sends its argument as a JSON body or a query
 * parameter and gets back a CommonResponse wrapper. Callers save, update, delete and look up
 * settlement records and fetch money and tax totals through it. When a call fails, Feign answers
 * from SettlePoolHystrix instead.
 */
package com.lorlalio.business.contractbase.pool.settlepool.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.settlepool.hystrix.SettlePoolHystrix;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and each path below is
 * prefixed with ejc-contractbase-web. SettlePoolHystrix is the fallback whose methods answer when
 * the remote call fails.
 */
@FeignClient(name = "ejc-contractbase-web", url = "${common.env.feign-client-url}",
        path = "ejc-contractbase-web", fallback = SettlePoolHystrix.class)
public interface ISettlePoolApi {

	/**
	 * 保存或者更新结算数据
	 * @param settlePoolVO
	 */
	@PostMapping("/api/settlePool/saveOrUpdateSettle")
	CommonResponse<SettlePoolVO> saveOrUpdateSettle(@RequestBody SettlePoolVO settlePoolVO);

	/**
	 * Posts the whole VO as the request body to the delete endpoint; the remote service decides
	 * which of its fields pick the record to delete.
	 */
	@PostMapping("/api/settlePool/deleteSettle")
	CommonResponse<SettlePoolVO> deleteSettle(@RequestBody SettlePoolVO settlePoolVO);

	/**
	 * 批量保存或者更新结算数据
	 * @param saveOrUpdateVOs
	 */
	@PostMapping("/api/settlePool/saveOrUpdateBatch")
	CommonResponse<List<SettlePoolVO>> saveOrUpdateBatch(@RequestBody List<SettlePoolVO> saveOrUpdateVOs);

	/**
	 * 批量保存或者更新结算数据(不按项目)
	 * @param saveOrUpdateVOs
	 */
	@PostMapping("/api/settlePool/saveOrUpdateBatchGlobal")
	CommonResponse<List<SettlePoolVO>> saveOrUpdateBatchGlobal(@RequestBody List<SettlePoolVO> saveOrUpdateVOs);

	/**
	 * 获得SettleInfo
	 * @param sourceId
	 */
	@GetMapping("/api/settlePool/getBySourceId")
	CommonResponse<SettlePoolVO> getBySourceId(@RequestParam("sourceId") Long sourceId);

	/**
	 * Batch form of getBySourceId: the ids travel as a JSON array in the body, so this is a POST
	 * rather than a GET with query parameters.
	 */
	@PostMapping("/api/settlePool/getBySourceIds")
	CommonResponse<List<SettlePoolVO>> getBySourceIds(@RequestBody List<Long> sourceIds);

	/**
	 * The parameter is named QueryParam, the same as its type, and is sent whole as the JSON body.
	 */
	@PostMapping("/api/settlePool/queryList")
	CommonResponse<List<SettlePoolVO>> queryList(@RequestBody QueryParam QueryParam);

	/**
	 * 获得总价
	 */
	@RequestMapping(value = "/api/settlePool/queryTotalMny", method = RequestMethod.POST)
	CommonResponse<SettlePoolVO> queryTotalMny(@RequestBody SettlePoolVO settlePoolVO);
	/**
	 * 获得合同总价
	 */
	@RequestMapping(value = "/api/settlePool/queryContractsTotalSettleMny", method = RequestMethod.POST)
	CommonResponse<Map<String,BigDecimal>> queryContractsTotalSettleMny(@RequestBody QueryParam queryParam);

	/**
	 * 查询无合同
	 */
	@RequestMapping(value = "/api/settlePool/queryNoContractTotalMny", method = RequestMethod.POST)
	CommonResponse<JSONObject> queryNoContractTotalMny(@RequestBody SettlePoolVO settlePoolVO);

	/**
	 * 获取项目维度下，所有产值报量的报量税额
	 * @param projectId
	 */
	@GetMapping("/api/settlePool/fetchTotalProductValueTaxMny")
	CommonResponse<BigDecimal> fetchTotalProductValueTaxMny(@RequestParam("projectId") Long projectId);

	/**
	 * Sends the contract ids as a JSON array body and returns a loosely typed map whose keys and
	 * value types are set by the remote service, so callers must know them to read the result.
	 */
	@PostMapping("/api/settlePool/fetchTotalSettleTaxMny")
	CommonResponse<Map<String,Object>>  fetchTotalSettleTaxMny(@RequestBody Collection<Long> contractIds);

}
