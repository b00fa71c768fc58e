/*
 * Declares a Feign client for the remote settlement-management web service's cost-manage
 * endpoints, through which callers fetch cost figures by project, contract and month. Spring
 * builds the implementation at runtime: each method becomes an HTTP request whose annotated
 * parameters travel as query string or JSON body, and the CommonResponse wrapper is decoded from
 * the reply. Most lookups return a single BigDecimal; the labor query returns a keyed map and the
 * statement query a list. When a call fails and fallbacks are enabled, CostManageHystrix answers
 * instead.
 */
package com.lorlalio.business.settlementmanage.api;

import com.lorlalio.business.settlementmanage.hystrix.CostManageHystrix;
import com.lorlalio.business.settlementmanage.vo.LaborCostRequestVO;
import com.lorlalio.business.settlementmanage.vo.LaborCostVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base address comes from the common.env.feign-client-url property, and every mapping below is
 * prefixed with ejc-settlementmanage-web; fallback names the bean substituted on failure.
 */
@FeignClient(name = "ejc-settlementmanage-web",url = "${common.env.feign-client-url}" , path = "ejc-settlementmanage-web", fallback = CostManageHystrix.class)
public interface ICostManageApi {

	@GetMapping(value = "/api/costmanage/queryCostaccountPartmaterial")
	CommonResponse<BigDecimal> queryCostaccountPartmaterial(@RequestParam("projectId") Long projectId, @RequestParam("time") String time);

	@GetMapping(value = "/api/costmanage/queryCostaccountMechanical")
	CommonResponse<BigDecimal> queryCostaccountMechanical(@RequestParam("projectId") Long projectId, @RequestParam("time") String time);

	@GetMapping(value = "/api/costmanage/queryProjectreportSettlement")
	CommonResponse<BigDecimal> queryProjectreportSettlement(@RequestParam("contractId") Long contractId);

	/**
	 * The whole request object is serialized as the JSON body rather than split into query
	 * parameters; the map's keys are whatever the server chooses.
	 */
	@PostMapping(value = "/api/costmanage/queryLabor")
	@ResponseBody
    CommonResponse<Map<String, LaborCostVO>> queryLabor(@RequestBody LaborCostRequestVO laborCostRequestVO);

	@GetMapping("/api/costmanage/queryDesignSettlement")
	CommonResponse<BigDecimal> queryDesignSettlement(@RequestParam("projectId") Long projectId, @RequestParam("monthStr") String monthStr);

	@RequestMapping(value = "/api/costmanage/queryConsultotherfinal", method = RequestMethod.GET)
	CommonResponse<BigDecimal> queryConsultotherfinal(@RequestParam("projectId") Long projectId, @RequestParam("monthStr") String monthStr);

    /**
     * 查询实际成本
     * @param projectId    项目
     * @param contractType 合同类型
     * @param time         成本月份
     */
    @PostMapping(value = "/api/costmanage/queryStatementAll")
    CommonResponse<List<LaborCostVO>> queryStatementAll(@RequestParam String projectId, @RequestParam String contractType, @RequestParam String time);
}
