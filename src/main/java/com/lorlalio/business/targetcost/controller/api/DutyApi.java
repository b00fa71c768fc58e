/*
 * Exposes IDutyService over HTTP: the target unit prices of archives, and whether a project has an
 * effective duty. Each handler delegates straight to the service and wraps the result in a success
 * response. An empty map means there is no effective duty, no ids were given, or the archive type
 * has no price branch.
 */
package com.lorlalio.business.targetcost.controller.api;

import com.lorlalio.business.targetcost.service.IDutyService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 目标责任成本API (IDutyApi)
 */
@RestController
@RequestMapping("/api/duty")
public class DutyApi {

    @Autowired
    private IDutyService dutyService;

    @PostMapping("/queryPriceByDocIds")
    public CommonResponse<Map<Long, BigDecimal>> queryPriceByDocIds(@RequestParam("projectId") Long projectId, @RequestParam("docType") Integer docType,
                                                                    @RequestBody List<Long> docIds) {
        // With rent false, equipment rows are taken whether or not they carry rent days.
        return CommonResponse.success("查询成功！", dutyService.queryPrice(projectId, docType, docIds, false));
    }

    @PostMapping("/queryPriceByRentDocIds")
    public CommonResponse<Map<Long, BigDecimal>> queryPriceByRentDocIds(@RequestParam("projectId") Long projectId, @RequestParam("docType") Integer docType,
                                                                        @RequestBody List<Long> docIds) {
        // rent true only narrows equipment archives (docType 4) to rows with rent days; other
        // types behave as in queryPriceByDocIds.
        return CommonResponse.success("查询成功！", dutyService.queryPrice(projectId, docType, docIds, true));
    }

    /**
     * 项目是否有生效的目标责任成本
     */
    @PostMapping("/queryDutyByProjectId")
    public CommonResponse<Boolean> queryDutyByProjectId(@RequestParam("projectId") Long projectId) {
        // True when queryDuty finds a committed or approved duty for the project, false otherwise.
        return CommonResponse.success("查询成功！", dutyService.queryDuty(projectId) != null);
    }
}
