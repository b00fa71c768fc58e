/*
 * Feign client that reads material contract figures from the material service: a project's actual
 * spending, its contract and settlement totals, monthly amounts, and one contract by id. Each call
 * answers in a CommonResponse whose data the caller must unwrap.
 */
package com.lorlalio.business.material.api;

import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialReportVo;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 材料合同API
 */
@FeignClient(name = "ejc-zypms-web", url = "${common.env.feign-client-url}", path = "ejc-zypms-web")
public interface IMaterialContractApi {

    /**
     * Answers with the value that IMaterialContractService.fetchSjzcje computes on the serving
     * side.
     */
    @GetMapping("/api/materialContract/fetchSjzcje")
    CommonResponse<BigDecimal> fetchSjzcje(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/materialContract/getMaterialContract")
    CommonResponse<MaterialReportVo> getMaterialContract(@RequestParam("projectId") Long projectId);

    @GetMapping("/api/materialContract/getMonthMaterialMny")
    CommonResponse<List<MaterialReportVo>> getMonthMaterialMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay);

    /**
     * When no contract has the id, the reply is an error response rather than success with null
     * data.
     */
    @GetMapping("/api/materialContract/getById")
    CommonResponse<MaterialContractVO> getById(@RequestParam("contractId") Long contractId);
}
