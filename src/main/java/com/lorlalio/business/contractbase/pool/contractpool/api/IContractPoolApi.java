/*
 * Declares a Feign HTTP client for the contract-pool endpoints of the ejc-contractbase-web
 * service. Spring Cloud OpenFeign builds its implementation at runtime, so each method call
 * becomes an HTTP request and the JSON reply is decoded into the CommonResponse type shown.
 * Methods with a request body send the given object as JSON in a POST, while the others pass
 * scalar values as query parameters. When a call fails, the fallback class named in the annotation
 * supplies the answer instead.
 */
package com.lorlalio.business.contractbase.pool.contractpool.api;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.contractbase.pool.contractpool.hystrix.ContractPoolHystrix;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractSubPaymentNodeVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.HeadUserVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupHisPerformanceVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplierInfoVO;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SupplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The base URL comes from the common.env.feign-client-url property, and every mapping below is
 * prefixed with the ejc-contractbase-web path. A call to queryList therefore goes to that URL plus
 * /ejc-contractbase-web/api/contractpool/queryList.
 */
@FeignClient(name = "ejc-contractbase-web", fallback = ContractPoolHystrix.class, url = "${common.env.feign-client-url}", path = "ejc-contractbase-web")
public interface IContractPoolApi {

    /**
     * Both performance-status updates post the whole ContractPoolVO and differ only in endpoint,
     * so which field identifies the record is settled by the receiving service, not by this
     * client.
     */
    @PostMapping(value = "/api/contractpool/updatePerformanceStatusByContractId")
    CommonResponse<ContractPoolVO> updatePerformanceStatusByContractId(@RequestBody ContractPoolVO contractPoolVO);

    @PostMapping(value = "/api/contractpool/updatePerformanceStatusById")
    CommonResponse<ContractPoolVO> updatePerformanceStatusById(@RequestBody ContractPoolVO contractPoolVO);

    @PostMapping(value = "/api/contractpool/saveOrUpdateContract")
    CommonResponse<ContractPoolVO> saveOrUpdateContract(@RequestBody ContractPoolVO contract);

    @PostMapping(value = "/api/contractpool/deleteContract")
    CommonResponse<String> deleteContract(@RequestBody ContractPoolVO contract);

    /**
     * The contract id travels as a String here but as a Long in queryById, so callers holding a
     * Long must convert it before this call.
     */
    @RequestMapping(value = "/api/contractpool/queryPayment" , method = RequestMethod.GET)
    CommonResponse<List<ContractSubPaymentNodeVO>> queryPayment(@RequestParam("contractId") String contractId);

    @PostMapping(value = "/api/contractpool/queryList")
    CommonResponse<List<ContractPoolVO>> queryList(@RequestBody QueryParam queryParam);

    @PostMapping("/api/contractpool/queryContractMny")
    CommonResponse<BigDecimal> queryContractMny(@RequestBody QueryParam queryParam);

    @PostMapping("/api/contractpool/querySumContractMny")
    CommonResponse<BigDecimal> querySumContractMny(@RequestBody QueryParam queryParam);

    /**
     * All three query parameters are optional, so a caller may pass null for any of them, for
     * example only orgId with sourceType and dateIn left null.
     */
    @GetMapping("/api/contractpool/queryThisYearContractMny")
    CommonResponse<BigDecimal> queryThisYearContractMny(@RequestParam(value = "sourceType", required = false) String sourceType,
                                                        @RequestParam(value = "dateIn", required = false) String dateIn, @RequestParam(value = "orgId", required = false) Long orgId);

    /**
     * The reply is an untyped fastjson JSONArray, so callers read each contract's fields by key
     * rather than through a VO.
     */
    @PostMapping(value = "/api/contractpool/getContractList")
    CommonResponse<JSONArray> getContractList(@RequestBody SupplyVO vo);

    @PostMapping(value = "/api/contractpool/getContractListByHeadUser")
    CommonResponse<JSONArray> getContractListByHeadUser(@RequestBody HeadUserVO vo);

    @RequestMapping(value = "/api/contractpool/queryById" , method = RequestMethod.GET)
    CommonResponse<ContractPoolVO> queryById(@RequestParam("contractId")Long contractId);

    @GetMapping("/api/contractpool/supHisPerformanceList")
    CommonResponse<List<SupHisPerformanceVO>> supHisPerformanceList(@RequestParam Long supplierId);

    /**
     * 查询荣誉库金额
     */
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractHonourMny",method = RequestMethod.POST)
    CommonResponse<BigDecimal> queryContractHonourMny(@RequestBody ContractPoolVO vo);

    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractByCode",method = RequestMethod.GET)
    CommonResponse<ContractPoolVO> queryContractByCode(@RequestParam("contractCode") String contractCode);

    /**
     * Like queryContractionTaxMny below, this sends one projectId as a query parameter and expects
     * a single amount back.
     */
    @GetMapping("/api/contractpool/queryContractionSubtractProTaxMny")
    @ResponseBody
    CommonResponse<BigDecimal> queryContractionSubtractProTaxMny(@RequestParam Long projectId);

    /**
     * Posts a single SupplierInfoVO as the filter but receives a list of SupplierInfoVO records in
     * return.
     */
    @ResponseBody
    @RequestMapping(value = "/api/contractpool/queryContractSettleTaxMny",method = RequestMethod.POST)
    CommonResponse<List<SupplierInfoVO>> queryContractSettleTaxMny(@RequestBody SupplierInfoVO vo);

    /**
     * 更新合同实际收付款金额
     */
    @GetMapping(value = "/api/contractpool/updateActualPayRecMny")
    public CommonResponse<String> updateActualPayRecMny(@RequestParam("contractId") Long contractId, @RequestParam("taxMny") BigDecimal taxMny, @RequestParam("mny") BigDecimal mny, @RequestParam("flag") boolean flag);

    /**
     * 查询含税金额
     */
    @GetMapping("/api/contractpool/queryContractionTaxMny")
    @ResponseBody
    CommonResponse<BigDecimal> queryContractionTaxMny(@RequestParam Long projectId);
}
