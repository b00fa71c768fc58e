/*
 * Exposes two POST endpoints that return rows of contract payment and receipt totals. Each turns
 * the JSON body into a map, stamps the current tenant into it, passes it to
 * ReceiptAndPaymentRegisterMapper and wraps the returned rows in a success response.
 */
package com.lorlalio.business.profinance.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.mapper.ReceiptAndPaymentRegisterMapper;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收付款登记对外接口（IReceiptAndPaymentRegisterApi）：合同本期、去年、本年及开累的付款、收款金额
 */
@RestController
@RequestMapping("/api/receiptAndPaymentRegister")
public class ReceiptAndPaymentRegisterApi {

    @Autowired
    private ReceiptAndPaymentRegisterMapper mapper;

    @RequestMapping(value = "/getContractPayInfo", method = RequestMethod.POST)
    public CommonResponse<List<Map<String, Object>>> getContractPayInfo(@RequestBody String param) {
        // Takes the body as raw text and parses it with fastjson, while the other endpoint lets
        // Spring bind a JSONObject; both reach the mapper as the same kind of map.
        return CommonResponse.success(mapper.queryContractPayInfo(withTenant(JSONObject.parseObject(param))));
    }

    @RequestMapping(value = "/queryContractRecInfo", method = RequestMethod.POST)
    public CommonResponse<List<Map<String, Object>>> queryContractRecInfo(@RequestBody JSONObject param) {
        return CommonResponse.success(mapper.queryContractRecInfo(withTenant(param)));
    }

    /**
     * Writes into and returns the same object; any tenantId sent by the client is overwritten, so
     * queries are scoped to the tenant of the current invocation.
     */
    private Map<String, Object> withTenant(JSONObject param) {
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        return param;
    }
}
