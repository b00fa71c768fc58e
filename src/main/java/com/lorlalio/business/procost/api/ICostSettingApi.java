/*
 * Declares a Feign client for the cost accounting settings endpoints on the same remote service as
 * the cost detail client, with CostSettingHystrix as its fallback. Each method is one independent
 * GET that sends query parameters and gets back a CommonResponse.
 */
package com.lorlalio.business.procost.api;

import com.lorlalio.business.procost.hystrix.CostSettingHystrix;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.procost.vo.SubjectMaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 *
 * 成本核算设置-feign
 */
@FeignClient(name = "ejc-procost-web", url = "${common.env.feign-client-url}", path = "ejc-procost-web", fallback = CostSettingHystrix.class)
public interface ICostSettingApi {
    @GetMapping(value = "/api/setting/getSettingInfo")
    public CommonResponse<SettingVO> getSettingInfo(@RequestParam Long orgId);

    /**
     * The answer is wrapped in CommonResponse, so a caller must check the response before reading
     * the Boolean.
     */
    @GetMapping(value = "/api/setting/checkSettingFlag")
    public CommonResponse<Boolean> checkSettingFlag(@RequestParam(value = "projectId", required = true) Long projectId);

    @GetMapping(value = "/api/setting/querySubjectsByProj")
    public CommonResponse<List<SubjectMaterialVO>> querySubjectsByProj(
            @RequestParam(value = "projectId", required = true) Long projectId);
}
