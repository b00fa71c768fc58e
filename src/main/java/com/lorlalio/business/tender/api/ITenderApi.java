package com.lorlalio.business.tender.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 招标服务 ejc-tender-web 的接口（该服务不在本程序中）。
 */
@FeignClient(name = "ejc-tender-web", url = "${common.env.feign-client-url}", path = "ejc-tender-web")
public interface ITenderApi {

    /**
     * 材料招标单据的报价比对：MaterialTypeList 为各材料及其供应商、方案与报价
     */
    @GetMapping("/api/stuffRecord/querySupplierList")
    CommonResponse<Map<String, Object>> querySupplierList(@RequestParam("billId") Long billId);
}
