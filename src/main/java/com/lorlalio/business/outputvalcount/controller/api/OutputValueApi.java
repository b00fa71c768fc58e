/*
 * REST endpoint behind the IOutputValueApi Feign client. It passes the DTO's year and org ids to
 * IOutputValueService and wraps the per-org sums in a success response.
 */
package com.lorlalio.business.outputvalcount.controller.api;

import com.lorlalio.business.outputvalcount.service.IOutputValueService;
import com.lorlalio.business.outputvalcount.vo.OutputValDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 产值统计API (IOutputValueApi)
 */
@RestController
@RequestMapping("/api/outputValue/")
public class OutputValueApi {

    @Autowired
    private IOutputValueService outputValueService;

    @PostMapping("getSumByOrgIds")
    public CommonResponse<HashMap<Long, BigDecimal>> getSumByOrgIds(@RequestBody OutputValDTO dto) {
        // An empty or null orgIds list still returns a success response, carrying an empty map
        // rather than an error.
        return CommonResponse.success(outputValueService.getSumByOrgIds(dto.getYear(), dto.getOrgIds()));
    }
}
