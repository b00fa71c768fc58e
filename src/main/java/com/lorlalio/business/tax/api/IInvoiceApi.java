/*
 * A Feign client for the ejc-tax-web service, with its base URL taken from the
 * common.env.feign-client-url property. Each method has the same route, parameters and result type
 * as one handler of InvoiceApi, so a change to one side must also be made on the other.
 */
package com.lorlalio.business.tax.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.framework.core.response.QueryParam;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 发票API
 */
@FeignClient(name = "ejc-tax-web", url = "${common.env.feign-client-url}", path = "ejc-tax-web")
public interface IInvoiceApi {

    /**
     * Answers the summed invoiceTaxMny of the project's open invoices that are in bill_state 1 or
     * 3 and have a contract; the sum is zero when nothing matches.
     */
    @GetMapping("/api/invoice/sumContractMny")
    CommonResponse<BigDecimal> sumContractMny(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/invoice/getTaxReceive")
    CommonResponse<List<InvoiceReceiveVO>> getTaxReceive(@RequestParam("projectId") Long projectId);

    /**
     * Keys are invoice ids from either table, and values are deltas added to the used amount
     * (negative to release); an id found in neither table answers an error.
     */
    @PostMapping("/api/invoice/updateUseInvoiceTaxMny")
    CommonResponse<Object> updateUseInvoiceTaxMny(@RequestBody Map<Long,BigDecimal> map);

    /**
     * The JSONObject holds list (the rows) and total (how many rows were returned).
     */
    @PostMapping("/api/invoice/getReceiveListByQueryParam")
    CommonResponse<JSONObject> getReceiveListByQueryParam(@RequestBody QueryParam queryParam);

    @PostMapping("/api/invoice/getOpenListByQueryParam")
    CommonResponse<JSONObject> getOpenListByQueryParam(@RequestBody QueryParam queryParam);

    /**
     * Sums like sumContractMny, but over the project's invoices that have no contract and belong
     * to this customer.
     */
    @GetMapping("/api/invoice/getNoContractOpenMny")
    CommonResponse<BigDecimal> getNoContractOpenMny(@RequestParam("projectId") Long projectId, @RequestParam("customerId") Long customerId);
}
