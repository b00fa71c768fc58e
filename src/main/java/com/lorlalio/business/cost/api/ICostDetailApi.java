package com.lorlalio.business.cost.api;

import com.lorlalio.framework.core.response.CommonResponse;

import com.lorlalio.business.cost.vo.CostDetailVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 成本明细API
 */
@FeignClient(name = "ejc-cost-web", url = "${common.env.feign-client-url}", path = "ejc-cost-web")
public interface ICostDetailApi {

    @GetMapping("/api/costDetail/deleteSubject")
    CommonResponse<Object> deleteSubject(@RequestParam("id") Long id);

    @PostMapping("/api/costDetail/saveSubject")
    CommonResponse<String> saveSubject(@RequestBody List<CostDetailVO> costDetailVOList);

    @GetMapping("/api/costDetail/getCostMonth")
    CommonResponse<Map<String, BigDecimal>> getCostMonth(@RequestParam("projectId") Long projectId);
}
